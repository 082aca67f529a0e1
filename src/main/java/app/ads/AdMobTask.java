package app.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Posted by AdManager.postAdMobTask; it only forwards to the activity's UI thread, where
 * AdMobTaskRunnable does the showing with the held manager, activity and context.
 */
public class AdMobTask implements Runnable {
    public final AdManager adManager;
    public final Activity activity;
    public final Context context;

    public AdMobTask(AdManager adManager, Activity activity, Context context) {
        this.adManager = adManager;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AdMobTaskRunnable(this));
    }
}
