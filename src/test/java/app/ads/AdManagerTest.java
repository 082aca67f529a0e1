/*
 * Robolectric tests for AdManager's banner, native and interstitial loading. Preference flags
 * switch each ad kind on, and the main looper is run so loads and posted show tasks can finish.
 * Cases cover load, show and reload, flags off or no network, repeated requests, pending retries,
 * and the native fallback from FB to AdMob.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Context app;
    private Activity activity;
    private SharedPreferences prefs;
    private AdManager manager;

    @Before
    public void setUp() {
        // These are static fields, so without the reset a test would inherit interstitials and
        // loading or pending flags from an earlier one.
        AdManager.adMobFullLoading = false;
        AdManager.adMobFullPending = false;
        AdManager.adMobInterstitial = null;
        AdManager.fbFullLoading = false;
        AdManager.fbFullPending = false;
        AdManager.fbInterstitial = null;
        app = RuntimeEnvironment.getApplication();
        // A created activity is needed because scheduling interstitials and the native loaders
        // take one.
        activity = Robolectric.buildActivity(Activity.class).create().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // A new manager per test, so instance fields such as adMobTask and nativeContainer start
        // empty.
        manager = new AdManager(app);
    }

    @Test
    public void loadsBannersAndShowsInterstitialsThenReloads() {
        // Native flags stay off; only banners and interstitials are switched on here.
        flags("isABannerShow", "isFBannerShow", "isAFullShow", "isFFullShow");
        RelativeLayout aBox = new RelativeLayout(app);
        RelativeLayout fBox = new RelativeLayout(app);
        // The placement argument decides the rule: here true gives the AdMob banner
        // ALIGN_PARENT_TOP and false gives the FB banner ALIGN_PARENT_BOTTOM, as the rule checks
        // below confirm.
        manager.loadAdMobBanner(app, aBox, new com.google.android.gms.ads.AdSize(), true);
        manager.loadFbBanner(app, fBox, false, new AdSize());
        manager.loadAdMobInterstitial(app);
        manager.loadFbInterstitial(app);
        // Loads finish only when the main looper runs, so asserting before this would see nothing.
        runMainLooper();
        assertTrue(aBox.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(RelativeLayout.TRUE, rule(aBox, RelativeLayout.ALIGN_PARENT_TOP));
        assertTrue(fBox.getChildAt(0) instanceof AdView);
        assertEquals(RelativeLayout.TRUE, rule(fBox, RelativeLayout.ALIGN_PARENT_BOTTOM));
        com.google.android.gms.ads.interstitial.InterstitialAd aAd = AdManager.adMobInterstitial;
        InterstitialAd fAd = AdManager.fbInterstitial;
        assertNotNull(aAd);
        assertTrue(fAd.isAdLoaded());

        // Scheduling prepares the show tasks and the post calls queue them; nothing shows until
        // the looper runs.
        manager.scheduleAdMobInterstitial(activity, app);
        manager.scheduleFbInterstitial(activity, app);
        manager.postAdMobTask();
        manager.postFbTask();
        // Still loaded at this point, because the posted show waits on the looper.
        assertTrue(fAd.isAdLoaded());
        runMainLooper();
        // Shown, then dismissed, which requests fresh interstitials.
        assertFalse(fAd.isAdLoaded());
        // The old object is replaced rather than reused, so identity proves a fresh request was
        // made.
        assertNotSame(fAd, AdManager.fbInterstitial);
        assertTrue(AdManager.fbInterstitial.isAdLoaded());
        assertNotSame(aAd, AdManager.adMobInterstitial);
        assertNotNull(AdManager.adMobInterstitial);
    }

    @Test
    public void flagOffOrNoNetworkHidesAndLoadsNothing() {
        // First pass with no flags set at all.
        assertHiddenAndNothingLoaded();
        flags("isABannerShow", "isFBannerShow", "isANativeShow", "isFNativeShow", "isAFullShow", "isFFullShow");
        // Second pass with every flag on but no active network, which must hide and load just as
        // little.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertHiddenAndNothingLoaded();
        manager.scheduleAdMobInterstitial(activity, app);
        manager.scheduleFbInterstitial(activity, app);
        // Without a network scheduling creates no show task.
        assertNull(manager.adMobTask);
        assertNull(manager.fbTask);
    }

    @Test
    public void loadingBlocksASecondRequest() {
        flags("isAFullShow", "isFFullShow");
        manager.loadAdMobInterstitial(app);
        manager.loadFbInterstitial(app);
        runMainLooper();
        com.google.android.gms.ads.interstitial.InterstitialAd aAd = AdManager.adMobInterstitial;
        InterstitialAd fAd = AdManager.fbInterstitial;
        assertNotNull(aAd);
        // A repeated request after the first load keeps the existing ad objects, as assertSame
        // checks by identity.
        manager.loadAdMobInterstitial(app);
        manager.loadFbInterstitial(app);
        runMainLooper();
        assertSame(aAd, AdManager.adMobInterstitial);
        assertSame(fAd, AdManager.fbInterstitial);
    }

    @Test
    public void pendingIsRetriedByScheduleAndAfterShow() {
        flags("isAFullShow", "isFFullShow");
        // Overriding both stored values makes the loads fail, which leaves the pending flags set.
        prefs.edit().putString("AFull", "").putString("FFull", "").commit();
        manager.loadAdMobInterstitial(app);
        manager.loadFbInterstitial(app);
        runMainLooper();
        assertTrue(AdManager.adMobFullPending);
        assertTrue(AdManager.fbFullPending);
        InterstitialAd failed = AdManager.fbInterstitial;
        // Removing the overrides lets the next loads succeed.
        prefs.edit().remove("AFull").remove("FFull").commit();
        manager.loadFbInterstitial(app);
        assertSame(failed, AdManager.fbInterstitial); // FB keeps Loading after an error

        // Scheduling retries the pending loads, so once the looper runs both ads exist again.
        manager.scheduleAdMobInterstitial(activity, app);
        manager.scheduleFbInterstitial(activity, app);
        runMainLooper();
        assertNotNull(AdManager.adMobInterstitial);
        assertTrue(AdManager.fbInterstitial.isAdLoaded());

        // Pending set while an ad is ready: retried as soon as it is shown.
        InterstitialAd shown = AdManager.fbInterstitial;
        // Set by hand while ads are ready; the tasks are run directly, without the looper, so
        // showing must clear pending at once and replace the shown FB ad.
        AdManager.adMobFullPending = true;
        AdManager.fbFullPending = true;
        manager.adMobTask.run();
        manager.fbTask.run();
        assertFalse(AdManager.adMobFullPending);
        assertFalse(AdManager.fbFullPending);
        assertFalse(shown.isAdLoaded());
        assertNotSame(shown, AdManager.fbInterstitial);
    }

    @Test
    public void facebookNativeFailureFallsBackToAdMobWithIsFailLoad() {
        flags("isFNativeShow", "isANativeShow");
        RelativeLayout loaded = new RelativeLayout(app);
        // First case: the FB native loads and adds one view to the empty box.
        manager.loadFbNative(app, activity, loaded);
        runMainLooper();
        assertEquals(1, loaded.getChildCount());

        // The FB native is broken while isFailLoad is still off: the box is hidden and no fallback
        // container is recorded.
        prefs.edit().putString("FNative", "").commit();
        RelativeLayout hidden = box();
        manager.loadFbNative(app, activity, hidden);
        runMainLooper();
        assertEquals(View.GONE, hidden.getVisibility());
        assertNull(manager.nativeContainer);

        // The AdMob fallback fails too: only its listener clears nativeVisible.
        flags("isFailLoad");
        // Both native values broken with isFailLoad on: the fallback is tried, so nativeContainer
        // records the box before its failure hides it.
        prefs.edit().putString("ANative", "").commit();
        RelativeLayout fallback = box();
        manager.loadFbNative(app, activity, fallback);
        runMainLooper();
        assertSame(fallback, manager.nativeContainer);
        assertFalse(manager.nativeVisible);
        assertEquals(View.GONE, fallback.getVisibility());
    }

    /**
     * Runs every loader once on fresh boxes, then checks that none shows and no interstitial
     * object was made.
     */
    private void assertHiddenAndNothingLoaded() {
        RelativeLayout[] boxes = {box(), box(), box(), box()};
        manager.loadAdMobBanner(app, boxes[0], new com.google.android.gms.ads.AdSize(), true);
        manager.loadFbBanner(app, boxes[1], true, new AdSize());
        manager.loadAdMobNative(app, activity, boxes[2], false);
        manager.loadFbNative(app, activity, boxes[3]);
        manager.loadAdMobInterstitial(app);
        manager.loadFbInterstitial(app);
        runMainLooper();
        for (RelativeLayout box : boxes) {
            assertEquals(View.GONE, box.getVisibility());
            assertEquals(0, box.getChildCount());
        }
        assertNull(AdManager.adMobInterstitial);
        assertNull(AdManager.fbInterstitial);
    }

    /**
     * Stores each key as true with commit, which writes at once so the next manager call reads it.
     */
    private void flags(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.putBoolean(key, true);
        }
        editor.commit();
    }

    /**
     * Prefilled with a placeholder child, so a child count of zero proves the manager cleared the
     * box rather than never adding to it.
     */
    private RelativeLayout box() {
        RelativeLayout box = new RelativeLayout(app);
        box.addView(new View(app));
        return box;
    }

    /**
     * Reads one layout rule from the first child's params; RelativeLayout.TRUE means the rule is
     * set.
     */
    private static int rule(RelativeLayout box, int verb) {
        return ((RelativeLayout.LayoutParams) box.getChildAt(0).getLayoutParams()).getRule(verb);
    }

    /** Also passes the 1 ms delay of the posted show tasks. */
    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }
}
