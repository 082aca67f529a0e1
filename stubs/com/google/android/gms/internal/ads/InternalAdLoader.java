// Stand-in for the AdMob SDK's native ad loader (no network): loadAd(request) reports on the main looper.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class InternalAdLoader {
    private final AdLoaderSettings loader;

    public InternalAdLoader(AdLoaderSettings loader) {
        this.loader = loader;
    }

    /** Loads: reports onAdLoaded(), or onAdFailedToLoad when the ad unit id is empty. */
    public void loadAd(InternalAdRequest request) throws RemoteException {
        AdListener.report(loader.listener, loader.adUnitId);
    }
}
