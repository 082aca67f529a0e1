// Stand-in for the AdMob SDK's native ad loader (no network): holds the context, loader and request converter.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.InternalAdLoader;

public class AdLoader {
    public final Context context;
    public final InternalAdLoader loader;
    public final AdRequestConverter requestConverter;

    public AdLoader(Context context, InternalAdLoader loader, AdRequestConverter converter) {
        this.context = context;
        this.loader = loader;
        this.requestConverter = converter;
    }
}
