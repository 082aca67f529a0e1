/*
 * On the UI thread, shows the stored AdMob interstitial when online, isAFullShow is true and an ad
 * is present. If a failed load is pending, it then resets both flags and requests another. Any
 * exception is swallowed, so a failed show leaves the flags as they were.
 */
package app.ads;

import app.utils.NetworkUtils;

public class AdMobTaskRunnable implements Runnable {
    public final AdMobTask task;

    public AdMobTaskRunnable(final AdMobTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (NetworkUtils.isNetworkAvailable(task.context)) {
                if (task.adManager.prefs.getBoolean("isAFullShow", false)) {
                    if (AdManager.adMobInterstitial != null) {
                        AdManager.adMobInterstitial.show(task.activity);
                        if (AdManager.adMobFullPending) {
                            AdManager.adMobFullLoading = false;
                            AdManager.adMobFullPending = false;
                            task.adManager.loadAdMobInterstitial(task.context);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
