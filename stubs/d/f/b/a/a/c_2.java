// Stand-in for the AdMob SDK's ad listener (no network): c(l) failed, d() closed, f() loaded.
package d.f.b.a.a;

public abstract class c_2 {
    public void c(l error) {
    }

    public void d() {
    }

    public void f() {
    }
}
