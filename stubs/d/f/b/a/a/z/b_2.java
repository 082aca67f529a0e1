// Stand-in for the AdMob SDK's native ad (no network): only its loaded-listener type is used.
package d.f.b.a.a.z;

public abstract class b_2 {
    public interface c_2 {
    }
}
