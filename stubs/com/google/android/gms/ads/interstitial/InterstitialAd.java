// Stand-in for the AdMob SDK's interstitial ad (no network): load and show report on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Loads: reports callback.onAdLoaded(ad), or callback.onAdFailedToLoad when the ad unit id is empty. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows: reports shown (onAdShowedFullScreenContent) then dismissed (onAdDismissedFullScreenContent). */
    public void show(Activity activity) {
        final FullScreenContentCallback target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onAdShowedFullScreenContent();
                // Dismissed follows shown at once; the SDK waits for the user to close.
                target.onAdDismissedFullScreenContent();
            }
        });
    }
}
