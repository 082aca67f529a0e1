// Stand-in for the Facebook SDK's native ad (no network): its load reports on the main looper.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    /**
     * onMediaDownloaded is never called here.
     */
    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        config.report(this, placementId, null);
    }
}
