// Stand-in for the AdMob SDK's full-screen content callback (no network): a() dismissed, b(a) failed to show, c() shown.
package d.f.b.a.a;

public abstract class k {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
