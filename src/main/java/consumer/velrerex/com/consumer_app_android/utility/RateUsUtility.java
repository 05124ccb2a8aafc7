/*
 * Sends the user to this app's store page, with the address built from the package name at run
 * time.
 */
package consumer.velrerex.com.consumer_app_android.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in the store app, or in the browser where there is no store app.
 */
public class RateUsUtility {

    public void rateUs(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market: scheme throws ActivityNotFoundException when no store app handles it,
            // which selects the web page below.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // The same page over https for a browser; if no app handles this either, the exception
            // reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
