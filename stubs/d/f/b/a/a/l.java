// Stand-in for the AdMob SDK's load error (no network): reported when the ad unit id is empty.
package d.f.b.a.a;

public class l extends a {
}
