/*
 * Sends AnalyticModel events through a single Google Analytics tracker created once in the static
 * block from the app id string resource. ConsumerApplication.app must be set before this class is
 * first touched. AnalyticsUtility uses the same tracker for screen views.
 */
package consumer.velrerex.com.consumer_app_android.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.utility.Logger;

class GoogleAnalytic implements IAnalytics {
	private final static Tracker mGoogleAnalyticsTracker;
	/**
	 * Static initializers run in source order, so this id is read before the static block below
	 * uses it.
	 */
	private final static String GOOGLE_ANALYTIC_ID = ConsumerApplication.app.getString(R.string.google_analytic_app_id);

	static {
		Logger.showLog("Google App Id: " + GOOGLE_ANALYTIC_ID, ConsumerApplication.app.getClass());
		GoogleAnalytics mgGoogleAnalytics = GoogleAnalytics.getInstance(ConsumerApplication.app);
		mGoogleAnalyticsTracker = mgGoogleAnalytics.newTracker(GOOGLE_ANALYTIC_ID);
	}

	public static Tracker getTracker() {
		return mGoogleAnalyticsTracker;
	}

	@Override
	public void sendAnalytic(AnalyticModel model) {
		// For navigation events, index 0 and a null value from AnalyticModel are passed to
		// setCustomDimension as they are.
		mGoogleAnalyticsTracker.send(new HitBuilders.EventBuilder()
				.setCategory(model.mCategory)
				.setAction(model.mAction)
				.setLabel(model.mLabel)
				.setCustomDimension(model.mCustomDimensionIndex, model.mCustomDimensionValue)
				.build());
	}
}
