// Stand-in for the AdMob SDK's native ad loader (no network): holds the context, loader and request converter.
package d.f.b.a.a;

import android.content.Context;

import d.f.b.a.e.a.js2;
import d.f.b.a.e.a.s1;

public class d_2 {
    public final Context b;
    public final s1 c;
    public final js2 a_3;

    public d_2(Context context, s1 loader, js2 converter) {
        this.b = context;
        this.c = loader;
        this.a_3 = converter;
    }
}
