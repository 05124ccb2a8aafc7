/*
 * Stand-in for AdManagerAdRequest of play-services-ads (com.google.android.gms.ads.admanager):
 * the served play-services-ads 19.0.1 has no admanager package (it came in 20.x, which isn't
 * served). Only the members the app calls: a request with no targeting.
 */
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
