package app.lifecycle.listeners;

/**
 * Told by KeyboardLayoutListener when the soft keyboard opens or closes.
 */
public interface KeyboardCallback {
    /**
     * Called only when the state flips, not on every layout pass.
     */
    void onVisibilityChanged(boolean visible);
}
