// Stand-in for the AdMob SDK's native ad request (no network): carries nothing.
package d.f.b.a.e.a;

public class h1 {
    public h1(g1 builder) {
    }
}
