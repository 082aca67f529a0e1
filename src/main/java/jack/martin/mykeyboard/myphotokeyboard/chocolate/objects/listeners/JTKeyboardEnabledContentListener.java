/*
 * Forwards each content-change notification to the registered JTKeyboardEnabledListener objects by
 * calling onKeyboardEnabled. Listeners can be added and removed at any time, including from inside
 * a callback.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.listeners;

import android.database.ContentObserver;

import java.util.ArrayList;
import java.util.List;

public class JTKeyboardEnabledContentListener extends ContentObserver {
    private List<JTKeyboardEnabledListener> keyboardEnabledListeners;

    public JTKeyboardEnabledContentListener() {
        // With no Handler, onChange is called directly on whatever thread delivers the change
        // instead of being posted.
        super(null);
        keyboardEnabledListeners = new ArrayList<>();
    }

    public void addListener(JTKeyboardEnabledListener keyboardEnabledListener) {
        this.keyboardEnabledListeners.add(keyboardEnabledListener);
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Returning true asks for self-change notifications too, so those also reach the
        // listeners.
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Loops over a copy, since a listener may remove itself when told.
        for (JTKeyboardEnabledListener keyboardEnaledListener : new ArrayList<>(keyboardEnabledListeners))
            keyboardEnaledListener.onKeyboardEnabled();
    }

    public void removeListener(JTKeyboardEnabledListener keyboardEnabledListener) {
        // List.remove drops only the first match if the same listener was added twice.
        keyboardEnabledListeners.remove(keyboardEnabledListener);
    }
}
