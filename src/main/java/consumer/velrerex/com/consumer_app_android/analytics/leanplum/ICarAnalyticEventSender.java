/*
 * Static entry points that route app events to several back ends. Sign-up goes to Flurry,
 * AppsFlyer and Mixpanel, while searches and plain events go to Flurry only. Login starts
 * SyncService, broadcasts a local login intent and sets the Mixpanel username; logout may
 * broadcast a logout intent. Every path relies on ConsumerApplication.app being set, and the
 * Mixpanel calls do nothing until ICarMixPanel.init has run.
 */
package consumer.velrerex.com.consumer_app_android.analytics.leanplum;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.flurry.android.FlurryAgent;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AppsFlyer;
import consumer.velrerex.com.consumer_app_android.analytics.ICarMixPanel;
import consumer.velrerex.com.consumer_app_android.services.SyncService;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ICarAnalyticEventSender {
    /**
     * Query keys that sendSearchCriteriaEvent skips; the list is filled once in the static block
     * below.
     */
    static List<String> keysNotRequired = new ArrayList<>();

    static {
        keysNotRequired.add("public");
        keysNotRequired.add("page_number");
        keysNotRequired.add("page_size");
        keysNotRequired.add("nickname_label");
        keysNotRequired.add("sort");
    }

    public static void sendSignUpEvent(String accountType) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("AccountType", accountType);
        FlurryAgent.logEvent("sign up", params);

        AppsFlyer.sendSignUpEvent(accountType);

        // The Mixpanel event name comes from a string resource, while the Flurry and AppsFlyer
        // names are literals.
        ICarMixPanel.sendEvent(ConsumerApplication.app.getString(R.string.mixpanel_event_sign_up));
    }

    public static void sendSearchEvent(String carCount) {
        Map<String, String> params = new HashMap<String, String>();
        // carCount is logged exactly as the caller formatted it, as a String parameter.
        params.put("listingCount", carCount);
        FlurryAgent.logEvent("search", params);
    }

    public static void sendEvent(String eventName) {

        FlurryAgent.logEvent(eventName);
    }

    public static void sendSearchCriteriaEvent(String url) {
        Uri parsedUri = Uri.parse(url);
        Map<String, String> params = new HashMap<String, String>();
        // Each distinct query key is read with getQueryParameter, which returns only its first
        // value. Keys in keysNotRequired and null or empty values are skipped.
        for (String key : parsedUri.getQueryParameterNames()) {
            String value = parsedUri.getQueryParameter(key);
            if (keysNotRequired.contains(key) || value == null || value.isEmpty()) {
                continue;
            }
            // Default bounds are skipped too. For "?min_price=1&min_mileage=0&make=ford" only
            // make=ford reaches params, while min_price=2 is kept. The match is exact, so "00" for
            // min_mileage is also kept.
            if ("min_mileage".equals(key) && value.equals("0")) {
                continue;
            } else if ("min_price".equals(key) && value.equals("1")) {
                continue;
            }
            params.put(key, value);
        }
    }

    public static void loginLeanPlum(String profileId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("LoggedIn", true);
        params.put("randomLeanPlumID", VelreRexPreferenceUtility.getUUID());

        // The sync service is started before the login broadcast is sent, both through the
        // application context, so no activity is needed.
        Intent leanPlumSyncIntent = new Intent(ConsumerApplication.app,SyncService.class);
        ConsumerApplication.app.startService(leanPlumSyncIntent);

        // LocalBroadcastManager keeps this intent in-process, so only receivers registered with
        // the same manager see it.
        LocalBroadcastManager.getInstance(ConsumerApplication.app).sendBroadcast(new Intent("icar.intent.action.LOGIN_SUCCESSFUL"));

        ICarMixPanel.login(profileId);
    }

    /**
     * Handled as a logout with no previous profile, so no logout broadcast is sent.
     */
    public static void skipLeanPlum() {
        logoutLeanPlum(null);
    }

    public static void logoutLeanPlum(String lastProfileId) {

        // The logout broadcast goes out only when a previous profile id is given; a null id, as
        // from skipLeanPlum, sends nothing.
        if (lastProfileId != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("LoggedIn", false);
            params.put("randomLeanPlumID", VelreRexPreferenceUtility.getUUID());


            LocalBroadcastManager.getInstance(ConsumerApplication.app).sendBroadcast(new Intent("icar.intent.action.LOGOUT_SUCCESSFUL"));
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("LoggedIn", false);
        params.put("randomLeanPlumID", VelreRexPreferenceUtility.getUUID());
    }
}
