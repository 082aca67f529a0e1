/*
 * Watches lifecycle events for one activity and, when that activity is destroyed, unregisters
 * itself and detaches a global layout listener from the activity's root view. Every other callback
 * is empty. The destroy handler casts itself to ActivityLifecycleWatcher and that watcher's target
 * to KeyboardHelper, so it expects to run only as a watcher that wraps a KeyboardHelper.
 */
package app.lifecycle.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public ActivityLifecycleAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The application delivers these callbacks for every activity, so only the bound one,
        // compared by identity, triggers cleanup.
        if (activity == this.activity) {
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);

            // detach the layout listener once the watched activity is gone
            KeyboardHelper helper = (KeyboardHelper) ((ActivityLifecycleWatcher) this).target;

            Activity act = helper.activityRef.get();
            ViewTreeObserver.OnGlobalLayoutListener listener = helper.listenerRef.get();
            // Either weak reference may already have been cleared by the collector, in which case
            // there is nothing to remove.
            if (act != null && listener != null) {
                KeyboardVisibilityEvent.getActivityRoot(act).getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }

            helper.activityRef.clear();
            helper.listenerRef.clear();

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

}
