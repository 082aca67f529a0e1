// Stand-in for the AdMob SDK's native ad loader (no network): R(request) reports on the main looper.
package d.f.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.f.b.a.a.c_2;
import d.f.b.a.a.l;

public class s1 {
    private final t1 loader;

    public s1(t1 loader) {
        this.loader = loader;
    }

    /** Loads: reports f() (loaded), or c(l) when the ad unit id is empty. */
    public void R(h1 request) throws RemoteException {
        final String id = loader.adUnitId;
        final c_2 target = loader.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (id == null || id.isEmpty()) {
                target.c(new l());
            } else {
                target.f();
            }
        });
    }
}
