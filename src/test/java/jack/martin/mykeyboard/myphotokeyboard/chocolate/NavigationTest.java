/*
 * Covers the main screen's navigation and the choices it reads from preferences: the drawer and
 * its menu, the back-press exit dialog and its ad slot, the loading overlay, the privacy page
 * online and offline, and the live-wallpaper button. Behaviour is steered by preference keys
 * written before the activity starts. Several paths alternate between two values on repeated use,
 * so the tests run them twice or more and compare. MainScreenTest.idle advances the looper
 * wherever the drawer animation or ad loading must settle before a check.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate;

import static jack.martin.mykeyboard.myphotokeyboard.chocolate.MainScreenTest.clickText;
import static jack.martin.mykeyboard.myphotokeyboard.chocolate.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.view.GravityCompat;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTPrivacyPolicyActivity;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.wall.logic.JTWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("isANativeShow", true).putBoolean("isFNativeShow", true).commit();
    }

    /**
     * Each call builds a new main activity, fully started and resumed.
     */
    private JTMainActivity start() {
        return Robolectric.buildActivity(JTMainActivity.class).setup().get();
    }

    @Test
    public void theDrawerOpensAndItsItemsLeadOn() throws Exception {
        JTMainActivity main = start();
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            // Clicks every ImageButton in the toolbar, which opens the drawer.
            if (main.toolbar.getChildAt(i) instanceof ImageButton) main.toolbar.getChildAt(i).performClick();
        }
        // Idling lets the drawer animation finish before its open state is read.
        idle(1000);
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START));
        main.navView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        idle(1000);
        // Choosing the home item closes the drawer.
        assertFalse(main.drawer.isDrawerOpen(GravityCompat.START));

        main.navView.getMenu().performIdentifierAction(R.id.nav_shareapp, 0);
        // Sharing goes through a chooser, so the share text sits inside the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        main.navView.getMenu().performIdentifierAction(R.id.nav_rateus, 0);
        // Rate opens the market page for this app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        main.navView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(JTPrivacyPolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseYesFinishesAndNoCloses() {
        JTMainActivity main = start();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), "No");
        assertFalse(dialog.isShowing());
        // No closes the dialog and leaves the activity running. Yes, on a second back press,
        // finishes it.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        assertTrue(main.isFinishing());
    }

    /** The exit dialog's ad views: 0 for AdMob's (plain container), 1 for Facebook's, -1 hidden. */
    private int exitAdViews(String backNative) throws Exception {
        // Each call writes the preference and then starts a new main activity. exitDialog is
        // static, so it holds the newest activity's dialog.
        prefs.edit().putString("BackNative", backNative).commit();
        start();
        idle(200);
        ViewGroup container = (ViewGroup) JTMainActivity.exitDialog.params.headerView;
        // A GONE container means no ad is shown. Otherwise the child count tells the two ad kinds
        // apart.
        return container.getVisibility() == View.GONE ? -1 : container.getChildCount();
    }

    @Test
    public void backNativePicksTheExitDialogAd() throws Exception {
        assertEquals(0, exitAdViews("admob"));
        assertEquals(1, exitAdViews("fb"));
        assertEquals(0, exitAdViews("both"));
        assertEquals(1, exitAdViews("both"));
        // both alternates across successive starts within this test, giving 0, then 1, then 0.
        assertEquals(0, exitAdViews("both"));
        assertEquals(-1, exitAdViews("none"));
    }

    @Test
    public void backOverTheLoadingOverlayClosesItAndAlternatesTheThemeAd() {
        prefs.edit().putBoolean("isFirstAdsLoad", true).putString("ThemeNative", "both").commit();
        JTMainActivity main = start();
        main.loadingLayout.setVisibility(View.VISIBLE);
        main.onBackPressed();
        // Back over a visible overlay hides it without opening the exit dialog.
        assertEquals(View.GONE, main.loadingLayout.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(prefs.getBoolean("testMainFullAds1", false));
        main.loadingLayout.setVisibility(View.VISIBLE);
        main.onBackPressed();
        // Each such back flips testMainFullAds1 under ThemeNative both: true after the first,
        // false after the second.
        assertFalse(prefs.getBoolean("testMainFullAds1", true));
    }

    @Test
    public void privacyPageLoadsOnlineOrTheBundledCopyOffline() {
        JTPrivacyPolicyActivity online = Robolectric.buildActivity(JTPrivacyPolicyActivity.class).setup().get();
        // Online, the page loads the URL from the privacy_url string resource, and its back button
        // finishes the activity.
        assertEquals(app.getString(R.string.privacy_url), shadowOf(online.webView).getLastLoadedUrl());
        online.backButton.performClick();
        assertTrue(online.isFinishing());

        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Mobile and Wi-Fi are both marked disconnected, so the new activity sees no network.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type,
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        JTPrivacyPolicyActivity offline = Robolectric.buildActivity(JTPrivacyPolicyActivity.class).setup().get();
        // Offline, the page loads the copy bundled in assets, and a toast asks the user to
        // connect.
        assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(offline.webView).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallOpensTheLiveWallpaperChooserAndRecordsTheWallpaperOnReturn() throws Exception {
        prefs.edit().putString("GifReward", "both").commit();
        ActivityController<JTMainActivity> controller = Robolectric.buildActivity(JTMainActivity.class).setup();
        controller.get().setWallText.performClick();
        assertTrue(prefs.getBoolean("GifRewardAds1", false));
        controller.get().setWallText.performClick();
        // Under GifReward both, each click flips GifRewardAds1. After two clicks, the next started
        // activity is the live-wallpaper chooser preset to JTWallpaper.
        assertFalse(prefs.getBoolean("GifRewardAds1", true));
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(app, JTWallpaper.class), chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        controller.pause().resume();
        // A resume before the wallpaper is set records nothing.
        assertFalse(prefs.getBoolean("com.keyboard.wallpaper_applied", false));

        // The permission is granted before setWallpaperComponent is called.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, JTWallpaper.class));
        controller.pause().resume();
        // Once JTWallpaper is the live wallpaper, the next resume records it in the preference.
        assertTrue(prefs.getBoolean("com.keyboard.wallpaper_applied", false));
    }
}
