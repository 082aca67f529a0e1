// Stand-in for the AdMob SDK's logger (no network): writes to android.util.Log.
package d.f.b.a.a.v;

import android.util.Log;

public class a {
    private static final String TAG = "Ads";

    public static void G2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void s2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
