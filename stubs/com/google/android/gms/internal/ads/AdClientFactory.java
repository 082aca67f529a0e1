// Stand-in for the AdMob SDK's client factory (no network): carries nothing.
package com.google.android.gms.internal.ads;

public class AdClientFactory {
}
