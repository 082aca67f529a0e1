// Stand-in for the AdMob SDK's native ad loader (no network): R(request) reports on the main looper.
package d.f.b.a.e.a;

import android.os.RemoteException;

import d.f.b.a.a.c_2;

public class s1 {
    private final t1 loader;

    public s1(t1 loader) {
        this.loader = loader;
    }

    /** Loads: reports f() (loaded), or c(l) when the ad unit id is empty. */
    public void R(h1 request) throws RemoteException {
        c_2.report(loader.listener, loader.adUnitId);
    }
}
