// Stand-in for the AdMob SDK's native ad loader (no network): holds the context, loader and request converter.
package com.google.android.gms.ads;

import android.content.Context;

import d.f.b.a.e.a.js2;
import d.f.b.a.e.a.s1;

public class AdLoader {
    public final Context context;
    public final s1 loader;
    public final js2 requestConverter;

    public AdLoader(Context context, s1 loader, js2 converter) {
        this.context = context;
        this.loader = loader;
        this.requestConverter = converter;
    }
}
