/*
 * Lets the user pick an e-mail app with the feedback subject already filled in and no recipient
 * set.
 */
package consumer.velrerex.com.consumer_app_android.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import consumer.velrerex.com.consumer_app_android.R;

/**
 * Lets the user write the feedback in an e-mail app of their choice.
 */
public class FeedbackUtility {

    public void sendFeedback(Context context) {
        // ACTION_SENDTO with a bare mailto: reaches only apps that handle e-mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback));
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the chooser.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_us_feedback))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
