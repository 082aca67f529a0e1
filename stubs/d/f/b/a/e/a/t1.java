// Stand-in for the AdMob SDK's native loader state (no network): ad unit id and ad listener; empty when built bare.
package d.f.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class t1 {
    String adUnitId;
    AdListener listener;
}
