package app.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Posted by AdManager.postFbTask; it only hands off to the activity's UI thread, where
 * FbTaskRunnable shows the Facebook interstitial.
 */
public class FbTask implements Runnable {
    public final AdManager adManager;
    public final Activity activity;
    public final Context context;

    public FbTask(AdManager adManager, Activity activity, Context context) {
        this.adManager = adManager;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new FbTaskRunnable(this));
    }
}
