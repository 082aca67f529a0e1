// Stand-in for the AdMob SDK's client registry (no network): j.b is the client factory.
package d.f.b.a.e.a;

public class ft2 {
    public static final ft2 j = new ft2();

    public final dt2 b = new dt2();
}
