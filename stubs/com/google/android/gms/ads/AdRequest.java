// Stand-in for the AdMob SDK's ad request and its builder (no network): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
