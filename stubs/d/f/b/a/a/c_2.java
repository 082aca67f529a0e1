// Stand-in for the AdMob SDK's ad listener (no network): c(l) failed, d() closed, f() loaded.
package d.f.b.a.a;

import android.os.Handler;
import android.os.Looper;

public abstract class c_2 {
    /** Reports a load to the listener on the main looper: f() (loaded), or c(l) when the ad unit id is empty. */
    public static void report(final c_2 target, final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                target.c(new l());
            } else {
                target.f();
            }
        });
    }

    public void c(l error) {
    }

    public void d() {
    }

    public void f() {
    }
}
