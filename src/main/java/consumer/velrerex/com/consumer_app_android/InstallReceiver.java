/*
 * Forwards every received broadcast, unchanged, to two install-tracking receivers in turn: first
 * the Google Analytics campaign receiver, then the AppsFlyer single-install receiver, with a new
 * instance of each per broadcast.
 */
package consumer.velrerex.com.consumer_app_android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.appsflyer.SingleInstallBroadcastReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

/**
 * This class instantiates the appropriate installation tracking broadcast receiver.
 */

public class InstallReceiver extends BroadcastReceiver{

    private static final String TAG = "GAv4 app";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Receive :) ");
        new CampaignTrackingReceiver().onReceive(context, intent);
        new SingleInstallBroadcastReceiver().onReceive(context, intent);
    }
}
