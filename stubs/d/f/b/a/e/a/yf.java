// Stand-in for the AdMob SDK's native-ad-loaded listener wrapper (no network): carries nothing.
package d.f.b.a.e.a;

public class yf {
    public yf(d.f.b.a.a.z.b_2.c_2 listener) {
    }
}
