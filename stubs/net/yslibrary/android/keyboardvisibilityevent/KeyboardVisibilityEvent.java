// Stand-in for the KeyboardVisibilityEvent library's helper that finds an activity's root content view.
package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;
import android.view.View;

public class KeyboardVisibilityEvent {
    public static View getActivityRoot(Activity activity) {
        // Gives the content frame, not its first child as the library does.
        return activity.findViewById(android.R.id.content);
    }
}
