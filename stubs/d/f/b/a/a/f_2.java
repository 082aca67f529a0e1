// Stand-in for the AdMob SDK's banner size (no network): carries nothing.
package d.f.b.a.a;

public class f_2 {
}
