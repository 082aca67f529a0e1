// Stand-in for the AdMob SDK's interstitial load callback (no network): b(ad) loaded, a(l) failed.
package d.f.b.a.a.x;

import d.f.b.a.a.l;

public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(l error) {
    }
}
