/*
 * Fans an AnalyticModel out to each provider id in mAnalyticsProviders, building a fresh sender
 * per provider on every call. The static helpers send screen views straight to the shared Google
 * Analytics tracker instead.
 */
package consumer.velrerex.com.consumer_app_android.analytics;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtility implements IAnalytics {
	private static final int GOOGLE = 0x1;
	/**
	 * Only GOOGLE is listed, so each sendAnalytic call produces exactly one event hit.
	 */
	private int[] mAnalyticsProviders = {GOOGLE};

	@Override
	public void sendAnalytic(AnalyticModel model) {
		for (int i = 0; i < mAnalyticsProviders.length; i++) {
			int provider = mAnalyticsProviders[i];
			IAnalytics analytic = createAnalytic(provider);
			analytic.sendAnalytic(model);
		}
	}

	/**
	 * Any unknown id gets a do-nothing sender, so the loop in sendAnalytic never gets null back.
	 */
	private IAnalytics createAnalytic(int type) {
		IAnalytics analytic = null;

		switch (type) {
			case GOOGLE: {
				analytic = new GoogleAnalytic();
				break;
			}
			default: {
				analytic = new IAnalytics() {
					@Override
					public void sendAnalytic(AnalyticModel model) {
					}
				};
				break;
			}
		}

		return analytic;
	}

	public final static void sendScreenName(String name) {
		Tracker tracker = GoogleAnalytic.getTracker();
		tracker.setScreenName(name);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public final static void sendScreenNameWithIntent(Intent intent, String name) {
		Tracker tracker = GoogleAnalytic.getTracker();

		// Campaign parameters from a deep-link URI apply only to the next hit, which is the screen
		// view sent below. With no intent or no data, a plain screen view goes out.
		if (intent != null && intent.getData() != null) {
			Uri intentUri = intent.getData();
			tracker.setCampaignParamsOnNextHit(intentUri);
		}
		tracker.setScreenName(name);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
