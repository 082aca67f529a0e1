// Stand-in for the AdMob SDK's native-ad-loaded listener wrapper (no network): carries nothing.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedListenerWrapper {
    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
