// Stand-in for the AdMob SDK's banner view (no network): a plain empty View whose load reports on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored; the SDK needs one before loadAd.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads: reports onAdLoaded(), or onAdFailedToLoad when the ad unit id is empty. */
    public void loadAd(AdRequest request) {
        AdListener.report(listener, adUnitId);
    }
}
