/*
 * Starts the analytics, attribution and crash-reporting libraries with keys read from string
 * resources. The constructor only stores the context, and initializeThirdPartyTools does all the
 * work in a fixed order.
 */
package consumer.icarasia.com.consumer_app_android.helper;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.flurry.android.FlurryAgent;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.icarasia.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.ICarMixPanel;

import io.fabric.sdk.android.Fabric;

public class InitializeThirdPartyTools {

    private Context mContext;

    public InitializeThirdPartyTools(Context context) {
        mContext = context;
    }

    public void initializeThirdPartyTools() {
        ICarMixPanel.init(mContext);

        // Configure flurry
        new FlurryAgent.Builder().build(mContext, mContext.getString(R.string.flurry_app_key));

        // Flurry is built with the stored context, but its session is started on
        // ConsumerApplication.app.
        FlurryAgent.onStartSession(ConsumerApplication.app);


        // Configure crashlytics
        Fabric.with(mContext, new Crashlytics(), new Answers());
        // The Android ID data is set before start, so start already has the app's user id.
        AppsFlyerLib.getInstance().setAndroidIdData(ConsumerApplication.app.getUserAppId());
        AppsFlyerLib.getInstance().start(ConsumerApplication.app, mContext.getString(R.string.appsflyerKey));


    }
}
