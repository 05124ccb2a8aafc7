/*
 * Stand-in for CampaignTrackingReceiver of play-services-analytics (not served): the install
 * referrer receiver that the old-version install receiver hands the broadcast to. It records
 * nothing.
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
