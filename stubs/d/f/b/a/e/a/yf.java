// Stand-in for the AdMob SDK's native-ad-loaded listener wrapper (no network): carries nothing.
package d.f.b.a.e.a;

public class yf {
    public yf(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
    }
}
