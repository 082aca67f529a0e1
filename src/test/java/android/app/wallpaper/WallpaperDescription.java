package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its method signatures;
 * android-all for SDK 35 lacks it, so WallpaperManager can't load under the tests without it.
 */
public final class WallpaperDescription {
}
