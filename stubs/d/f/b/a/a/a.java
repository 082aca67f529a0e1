// Stand-in for the AdMob SDK's ad error (no network): carries no details.
package d.f.b.a.a;

public class a {
}
