// Stand-in for the AdMob SDK's mediation adapter creator (no network): carries nothing.
package d.f.b.a.e.a;

public class uc {
}
