// Stand-in for the AdMob SDK's native ad request (no network): carries nothing.
package com.google.android.gms.internal.ads;

public class InternalAdRequest {
    public InternalAdRequest(InternalAdRequestBuilder builder) {
    }
}
