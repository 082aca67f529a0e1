// Stand-in for the AdMob SDK's native ad (no network): only its loaded-listener type is used.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
    }
}
