/*
 * Holds weak references to an activity and its global layout listener, so the destroy handler can
 * detach the listener without this object keeping either one alive.
 */
package app.lifecycle.listeners;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class KeyboardHelper implements ReleasableTarget {
    public WeakReference<Activity> activityRef;
    public WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

    public KeyboardHelper(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listenerRef = new WeakReference<>(listener);
    }
}
