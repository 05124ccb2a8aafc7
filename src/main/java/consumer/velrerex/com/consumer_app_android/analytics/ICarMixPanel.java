/*
 * Keeps one static Mixpanel client, set up by init. init identifies both event tracking and the
 * people profile by the device's ANDROID_ID and enables push handling with the project number
 * resource. The other methods do nothing until init has run.
 */
package consumer.velrerex.com.consumer_app_android.analytics;

import android.content.Context;
import android.provider.Settings;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import consumer.velrerex.com.consumer_app_android.R;

public class ICarMixPanel {

	private static MixpanelAPI mixpanelAPI;

	public final static void init(Context context) {

		String MIXPANEL_TOKEN = context.getString(R.string.mix_panel_token);
		final String PROJECT_NUMBER = context.getString(R.string.google_gcm_project_id);
		// The same device id goes to both identify calls below, so events and people data are
		// keyed alike.
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		mixpanelAPI = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN);
		mixpanelAPI.identify(deviceId);

		MixpanelAPI.People people = mixpanelAPI.getPeople();
		people.identify(deviceId);

		people.initPushHandling(PROJECT_NUMBER);
	}

	public final static void login(String loginId) {
		// This guard is repeated in each method below, so calls made before init, or when
		// getPeople returns null, are silently dropped.
		if (mixpanelAPI != null && mixpanelAPI.getPeople() != null) {
			mixpanelAPI.getPeople().set("username", loginId);
		}
	}

	public final static void setEmail(String value) {
		if (mixpanelAPI != null && mixpanelAPI.getPeople() != null) {
			mixpanelAPI.getPeople().set("$email", value);
		}
	}

	public final static void sendEvent(String value) {
		if (mixpanelAPI != null && mixpanelAPI.getPeople() != null) {
			mixpanelAPI.track(value);
		}
	}

	/**
	 * flush sends any queued events now instead of waiting for the library's own schedule.
	 */
	public final static void flush() {
		if (mixpanelAPI != null && mixpanelAPI.getPeople() != null) {
			mixpanelAPI.flush();
		}
	}
}
