// Stand-in for the AdMob SDK's native loader builder (no network): collects the listener, build() builds the loader.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class AdLoaderBuilder {
    private final AdLoaderSettings loader = new AdLoaderSettings();

    AdLoaderBuilder(String adUnitId) {
        loader.adUnitId = adUnitId;
    }

    /** Adds the native-ad-loaded listener (it has nothing to be told). */
    public void addNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
    }

    /** Sets the ad listener that hears loaded / failed. */
    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        loader.listener = listener.listener;
    }

    public InternalAdLoader build() throws RemoteException {
        return new InternalAdLoader(loader);
    }
}
