// Stand-in for the AdMob SDK's native loader state (no network): ad unit id and ad listener; empty when built bare.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class AdLoaderSettings {
    String adUnitId;
    AdListener listener;
}
