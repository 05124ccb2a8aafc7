/*
 * Stand-in for AdManagerAdView of play-services-ads (com.google.android.gms.ads.admanager): the
 * served play-services-ads 19.0.1 has no admanager package (it came in 20.x, which isn't served).
 * Only the members the app calls. A plain view that shows nothing: there is no ad server, so every
 * load ends with the served AdListener hearing that no ad was found (no fill).
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdView extends View {

    @Nullable
    private AdListener adListener;

    private final Runnable noFill = new Runnable() {
        @Override
        public void run() {
            if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    };

    public AdManagerAdView(Context context) {
        this(context, null);
    }

    public AdManagerAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest adRequest) {
        // The request is ignored, and no ad unit id or size is needed, where the library's view
        // throws when they are unset. The failure is posted, so the listener hears it after this
        // call returns.
        post(noFill);
    }

    /**
     * Drops the listener and any load still under way.
     */
    public void destroy() {
        removeCallbacks(noFill);
        adListener = null;
    }
}
