/*
 * Hosts a libGDX live wallpaper whose drawing is delegated to a RippleWallpaper built from this
 * service.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.wall.logic;

import android.content.SharedPreferences;

import app.wallpaper.ripple.RippleWallpaper;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class JTWallpaper extends AndroidLiveWallpaperService {
    /**
     * Static fields, so one value is shared by every service instance.
     */
    public static int currentIndex;
    public static long changeIntervalMillis = 2000L;
    public static boolean wallpaperChanged;
    public static int previewCount = 2;
    public static boolean animateChanges = true;
    public static int gridColumns = 4;
    public static boolean showIndicator = true;
    public static boolean randomOrder = true;
    public SharedPreferences preferences;

    @Override
    public void onCreateApplication() {
        // libGDX requires initialize here; it starts the listener's render loop.
        initialize(new RippleWallpaper(this));
    }
}
