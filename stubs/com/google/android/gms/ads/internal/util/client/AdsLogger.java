// Stand-in for the AdMob SDK's logger (no network): writes to android.util.Log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class AdsLogger {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
