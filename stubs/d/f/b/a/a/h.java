// Stand-in for the AdMob SDK's banner view (no network): a plain empty View whose load reports on the main looper.
package d.f.b.a.a;

import android.content.Context;
import android.view.View;

public class h extends View {
    private String adUnitId;
    private c_2 listener;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads: reports f() (loaded), or c(l) when the ad unit id is empty. */
    public void a(e_2 request) {
        c_2.report(listener, adUnitId);
    }
}
