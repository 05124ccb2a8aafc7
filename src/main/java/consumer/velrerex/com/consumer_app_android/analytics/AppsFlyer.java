package consumer.velrerex.com.consumer_app_android.analytics;

import com.appsflyer.AppsFlyerLib;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Thin wrappers that record AppsFlyer events against the application context, with the screen or
 * account type as the only event value.
 */
public final class AppsFlyer {
	public static final void sendCallEvent(String screenName) {
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("Screen", screenName);
		AppsFlyerLib.getInstance().logEvent(ConsumerApplication.app, "Call", eventValue);
	}

	public static final void sendMessageEvent(String screenName) {
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("Screen", screenName);
		AppsFlyerLib.getInstance().logEvent(ConsumerApplication.app, "Message", eventValue);
	}

	public static void sendSignUpEvent(String value) {
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("AccountType", value);
		// The event name "sign up" matches the Flurry event name used in
		// ICarAnalyticEventSender.sendSignUpEvent.
		AppsFlyerLib.getInstance().logEvent(ConsumerApplication.app, "sign up", eventValue);
	}
}
