package app.callback;

/**
 * Told by ThemeApplier about the theme being applied; every method is optional.
 */
public interface ThemeCallback {
}
