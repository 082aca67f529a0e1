package app.callback;

/**
 * Handed to ThemeApplier by the activity; it declares nothing that the applier must call.
 */
public interface ThemeCallback {
}
