/*
 * Reports whether an active network is connected, and opens the no-connection screen. The check
 * always uses the application context, so it needs no Activity.
 */
package consumer.velrerex.com.consumer_app_android.utility;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.fragment.dialogs.NetworkDialog;

/**
 * Whether the device is online, and the no-connection dialog the screens show when it is not.
 */
public class NetworkInfoUtility {

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ConsumerApplication.app
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNoConnectionDialog(Context context) {
        // NetworkDialog is started as an Activity from the given context.
        context.startActivity(new Intent(context, NetworkDialog.class));
    }
}
