/*
 * On the UI thread, shows the current Facebook interstitial when online, isFFullShow is true and
 * the object reports a loaded ad. A pending failure then resets both flags and triggers a new
 * request. Any exception is swallowed.
 */
package app.ads;

import app.utils.NetworkUtils;

public class FbTaskRunnable implements Runnable {
    public final FbTask task;

    public FbTaskRunnable(final FbTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (NetworkUtils.isNetworkAvailable(task.context)) {
                if (task.adManager.prefs.getBoolean("isFFullShow", false)) {
                    if (AdManager.fbInterstitial != null) {
                        // An object still loading or one that errored is skipped, so showing waits
                        // for a later post of the task.
                        if (AdManager.fbInterstitial.isAdLoaded()) {
                            AdManager.fbInterstitial.show();
                            if (AdManager.fbFullPending) {
                                AdManager.fbFullLoading = false;
                                AdManager.fbFullPending = false;
                                task.adManager.loadFbInterstitial(task.context);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
