/*
 * Resets the stored session counter to zero whenever this receiver gets a broadcast, so the
 * session countdown for the review question starts over.
 */
package consumer.icarasia.com.consumer_app_android.reviewfeedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;

public class OnApplicationUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VelreRexPreferenceUtility.setSessionNumber(0);
    }
}
