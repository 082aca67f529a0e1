// Stand-in for the AdMob SDK's request converter (no network): a(context, request) passes the request through.
package d.f.b.a.e.a;

import android.content.Context;

public class js2 {
    public static final js2 a = new js2();

    public h1 a(Context context, h1 request) {
        return request;
    }
}
