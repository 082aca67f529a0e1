// Stand-in for the Facebook SDK's interstitial ad (no network): load and show report on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        config.report(this, placementId, () -> loaded = true);
    }

    /** True after a successful load, false again once shown. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows: reports onInterstitialDisplayed then onInterstitialDismissed. */
    public void show() {
        loaded = false;
        final InterstitialAdListener target = listener;
        // Dismissed follows at once, not when a user closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onInterstitialDisplayed(this);
                target.onInterstitialDismissed(this);
            }
        });
    }
}
