// Stand-in for the AdMob SDK's client factory (no network): carries nothing.
package d.f.b.a.e.a;

public class dt2 {
}
