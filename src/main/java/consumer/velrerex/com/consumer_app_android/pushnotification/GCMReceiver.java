/*
 * Turns a broadcast that carries an "mp_message" extra into a system notification that opens the
 * app when tapped. onReceive builds the notification text from "mp_message" and "mp_title". It
 * then asks createTaskStackBuilderAndReturnPendingIntent for the tap target. That target always
 * starts at MainActivity and, when "action_open" names a car type, puts SearchResultActivity on
 * top. The chosen car type is handed over through the static SearchResultActivity.carType field
 * rather than an intent extra, so it is shared state.
 */
package consumer.velrerex.com.consumer_app_android.pushnotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.home.repository.HomeFragmentRepositoryImpl;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;
import consumer.velrerex.com.consumer_app_android.main.MainActivity;
import consumer.velrerex.com.consumer_app_android.searchresult.SearchResultActivity;

import java.util.Random;

public class GCMReceiver extends BroadcastReceiver {

    /**
     * Extra key, put as true on the home intent that a notification tap starts.
     */
    public static final String FROM_GCM = "from_gcm";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without "mp_message" are ignored, so no notification is posted.
        if(intent.getExtras().containsKey("mp_message")) {
            String message = intent.getStringExtra("mp_message");
            String notificationTitle = intent.getStringExtra("mp_title");
            // May be absent; the helper treats a null action the same as the home action.
            String action = intent.getStringExtra("action_open");
            // BigTextStyle lets a long message expand past one line, and auto-cancel dismisses the
            // notification once it is tapped.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.ico_notification)
                            .setStyle(
                                    new NotificationCompat.BigTextStyle().bigText(message))
                            .setContentTitle(notificationTitle)
                            .setContentText(message)
                            .setAutoCancel(true);

            PendingIntent resultPendingIntent = createTaskStackBuilderAndReturnPendingIntent(context
                    , action, mBuilder);

            // The helper above may also set the accent colour on this builder, so both must happen
            // before build() is called below.
            mBuilder.setContentIntent(resultPendingIntent);
            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // random id so a new notification never replaces an earlier one
            Random random = new Random();
            mNotifyMgr.notify(random.nextInt(), mBuilder.build());
        }
    }

    /**
     * Builds the back stack for a tap. As a side effect it may set the notification colour on the
     * given builder.
     */
    private PendingIntent createTaskStackBuilderAndReturnPendingIntent(Context context
            , String action, NotificationCompat.Builder builder) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Whatever the action received, the home screen is always at the bottom of the stack.
        Intent homeIntent = new Intent(context, MainActivity.class);
        homeIntent.putExtra(FROM_GCM, true);
        stackBuilder.addNextIntent(homeIntent);

        // Any action with a car type other than the home one adds search results on top; a missing
        // "action_open" extra or an action without a car type leaves only the home screen.
        CarType carType = action == null || action.equalsIgnoreCase(HomeFragmentRepositoryImpl.GCM_ACTION_HOME)
                ? null : HomeFragmentRepositoryImpl.getInstance().get(action);
        if(carType != null) {
            Intent intent = new Intent(context, SearchResultActivity.class);
            // The car type is stored in a static field on the activity class, not in the intent,
            // so every notification shares this one value.
            SearchResultActivity.carType = carType;
            stackBuilder.addNextIntent(intent); // Search results shown on top of the home screen.
            // The accent colour is only applied on API 21 and later; older devices keep the
            // default look.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(ContextCompat.getColor(context, SearchResultActivity.carType.getNotificationBackgroundColor()));
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means a later notification whose intents match
        // an earlier one's reuses that PendingIntent and replaces its extras instead of getting a
        // separate one.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        return resultPendingIntent;
    }

}
