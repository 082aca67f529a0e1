package keyboard.apply.engine.common.base.listeners;

/**
 * Told by a PickerHelper when the picked app became the active one.
 */
public interface AppActivatedListener {
    /**
     * Returns whether the listener wants to be told again; false drops it.
     */
    boolean onAppActivated();
}
