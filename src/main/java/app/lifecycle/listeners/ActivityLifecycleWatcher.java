/*
 * Pairs the watched activity with the target object that the adapter's destroy handler releases.
 */
package app.lifecycle.listeners;

import android.app.Activity;

public final class ActivityLifecycleWatcher extends ActivityLifecycleAdapter {
    public final ReleasableTarget target;

    public ActivityLifecycleWatcher(Activity activity, ReleasableTarget target) {
        super(activity);
        this.target = target;
    }
}
