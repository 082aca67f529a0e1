// Stand-in for the AdMob SDK's native loader-builder factory (no network): d(...) makes the builder for the ad unit.
package d.f.b.a.e.a;

import android.content.Context;

public class bt2 {
    private final String adUnitId;

    public bt2(dt2 clientFactory, Context context, String adUnitId, uc adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new p(adUnitId);
    }
}
