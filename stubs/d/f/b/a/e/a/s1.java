// Stand-in for the AdMob SDK's native ad loader (no network): R(request) reports on the main looper.
package d.f.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class s1 {
    private final t1 loader;

    public s1(t1 loader) {
        this.loader = loader;
    }

    /** Loads: reports onAdLoaded(), or onAdFailedToLoad when the ad unit id is empty. */
    public void R(h1 request) throws RemoteException {
        AdListener.report(loader.listener, loader.adUnitId);
    }
}
