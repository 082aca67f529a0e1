// Stand-in for the Facebook SDK's native ad renderer (no network): render gives a plain empty View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        // An empty View here; the SDK's render builds the ad's layout.
        return new View(context);
    }
}
