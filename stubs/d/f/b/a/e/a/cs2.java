// Stand-in for the AdMob SDK's ad listener wrapper (no network): passes the listener to the builder.
package d.f.b.a.e.a;

import d.f.b.a.a.c_2;

public class cs2 {
    final c_2 listener;

    public cs2(c_2 listener) {
        this.listener = listener;
    }
}
