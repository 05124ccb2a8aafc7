// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics, not served):
// keeps its fields in memory and sends nothing.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> params = new HashMap<>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /**
     * Takes the campaign (utm_*) parameters of a launch link for the next hit.
     */
    public void setCampaignParamsOnNextHit(Uri uri) {
        // These stay set for every later hit, unlike the library, which applies them to the next
        // hit only.
        String[][] keys = {{"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"}};
        for (String[] key : keys) {
            String value = uri.getQueryParameter(key[0]);
            if (value != null) {
                set(key[1], value);
            }
        }
    }

    /**
     * The hit is not dispatched anywhere.
     */
    public void send(Map<String, String> params) {
    }
}
