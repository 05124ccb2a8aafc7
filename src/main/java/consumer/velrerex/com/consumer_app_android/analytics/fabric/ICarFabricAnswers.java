/*
 * Static helpers that log events to Crashlytics Answers. Call and message events are also
 * forwarded to AppsFlyer with the same screen name. Search, notification-open and compare events
 * go to Answers only.
 */
package consumer.velrerex.com.consumer_app_android.analytics.fabric;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SearchEvent;

import consumer.velrerex.com.consumer_app_android.analytics.AppsFlyer;

public class ICarFabricAnswers {

	public static void sendSearchEvent() {
		Answers.getInstance().logSearch(new SearchEvent().putQuery("Search"));
	}

	public static void sendGCMNotificationOpenEvent(String label) {
		Answers.getInstance().logCustom(new CustomEvent(label));
	}

	public static void sendCallEvent(String screenName) {
		// The screen name is folded into the event name, so "Details" gives "Call - Details" and
		// each screen shows up as its own custom event.
		Answers.getInstance().logCustom(new CustomEvent("Call" + " - " + screenName));
		AppsFlyer.sendCallEvent(screenName);
	}

	public static void sendMessageEvent(String screenName) {
		Answers.getInstance().logCustom(new CustomEvent("Message" + " - " + screenName));
		AppsFlyer.sendMessageEvent(screenName);
	}

	public static void sendCompareEvent(String screenName) {
		Answers.getInstance().logCustom(new CustomEvent("Compare" + " - " + screenName));
	}
}
