// Stand-in for the AdMob SDK's request converter (no network): convert(context, request) passes the request through.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestConverter {
    public static final AdRequestConverter INSTANCE = new AdRequestConverter();

    public InternalAdRequest convert(Context context, InternalAdRequest request) {
        return request;
    }
}
