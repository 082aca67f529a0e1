// Stand-in for the AdMob SDK's ad request and its builder (no network): carries nothing.
package d.f.b.a.a;

public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
    }
}
