// Stand-in for the AdMob SDK's ad listener wrapper (no network): passes the listener to the builder.
package d.f.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class cs2 {
    final AdListener listener;

    public cs2(AdListener listener) {
        this.listener = listener;
    }
}
