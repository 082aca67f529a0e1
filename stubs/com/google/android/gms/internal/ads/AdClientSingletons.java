// Stand-in for the AdMob SDK's client registry (no network): INSTANCE.clientFactory is the client factory.
package com.google.android.gms.internal.ads;

public class AdClientSingletons {
    public static final AdClientSingletons INSTANCE = new AdClientSingletons();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
