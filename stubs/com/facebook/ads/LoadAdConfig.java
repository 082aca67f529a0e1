// Stand-in for the Facebook SDK's load config and its builder (no network): carries the listener and reports the load.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    /** Reports onAdLoaded (after running loaded, if given), or onError when the placement id is empty. */
    void report(Ad ad, String placementId, Runnable loaded) {
        final L target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty id loads here; the SDK fetches the ad over the network.
            if (placementId == null || placementId.isEmpty()) {
                if (target != null) {
                    target.onError(ad, new AdError());
                }
                return;
            }
            if (loaded != null) {
                loaded.run();
            }
            if (target != null) {
                target.onAdLoaded(ad);
            }
        });
    }
}
