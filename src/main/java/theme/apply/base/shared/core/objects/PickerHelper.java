package theme.apply.base.shared.core.objects;

import android.content.Context;

import keyboard.apply.engine.common.base.listeners.AppActivatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a system picker and tells its listeners once the user has picked.
 */
public abstract class PickerHelper {
    protected Context context;
    private final List<AppActivatedListener> listeners = new ArrayList<>();

    public PickerHelper(Context context) {
        this.context = context;
    }

    public abstract void showPicker();

    public abstract void onStop();

    public abstract void onWindowFocusChanged(boolean hasFocus);

    public void addListener(AppActivatedListener listener) {
        // Adding the same listener twice keeps one entry, so it is told once per activation.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * A listener whose onAppActivated returns false is dropped.
     */
    public void notifyListeners() {
        // Iterates over a copy so that listeners can be removed during the loop, or added from
        // onAppActivated, without a ConcurrentModificationException.
        for (AppActivatedListener listener : new ArrayList<>(listeners)) {
            if (!listener.onAppActivated()) {
                listeners.remove(listener);
            }
        }
    }
}
