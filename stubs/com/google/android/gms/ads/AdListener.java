// Stand-in for the AdMob SDK's ad listener (no network): onAdFailedToLoad, onAdLeftApplication, onAdLoaded.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {
    /** Reports a load to the listener on the main looper: onAdLoaded(), or onAdFailedToLoad when the ad unit id is empty. */
    public static void report(final AdListener target, final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            // Unlike the SDK, only a null or empty id fails.
            if (adUnitId == null || adUnitId.isEmpty()) {
                target.onAdFailedToLoad(new LoadAdError());
            } else {
                target.onAdLoaded();
            }
        });
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }
}
