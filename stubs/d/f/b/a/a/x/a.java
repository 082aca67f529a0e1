// Stand-in for the AdMob SDK's interstitial ad (no network): load and show report on the main looper.
package d.f.b.a.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.a.a.e_2;
import d.f.b.a.a.k;
import d.f.b.a.a.l;

public class a {
    private k callback;

    /** Loads: reports callback.b(ad), or callback.a(l) when the ad unit id is empty. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.a(new l());
            } else {
                callback.b(new a());
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void b(k callback) {
        this.callback = callback;
    }

    /** Shows: reports shown (c()) then dismissed (a()). */
    public void d(Activity activity) {
        final k target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.c();
                target.a();
            }
        });
    }
}
