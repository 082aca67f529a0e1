// Stand-in for the AdMob SDK's native loader state (no network): ad unit id and ad listener; empty when built bare.
package d.f.b.a.e.a;

import d.f.b.a.a.c_2;

public class t1 {
    String adUnitId;
    c_2 listener;
}
