/*
 * Robolectric tests for the keyboard visibility helpers and some utilities. The first drives
 * KeyboardLayoutListener with a root view whose visible height is set by hand; the second checks
 * that ActivityLifecycleWatcher detaches a layout listener only when its own activity is
 * destroyed; the third checks store link parsing, installed and enabled keyboard state, the
 * enabled content listener and settings defaults.
 */
package app.lifecycle.listeners;

import static jack.martin.mykeyboard.myphotokeyboard.chocolate.MainScreenTest.installKeyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.JTCustomSettings;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.external_providers.JTTmeKeyboardProvider;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories.JTUtilsFactory;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.listeners.JTKeyboardEnabledContentListener;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTAppUtils;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTKeyboardUtils;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardAndUtilsTest {
    /** A root view whose visible window frame is as tall as the keyboard leaves it. */
    static class RootView extends View {
        int visibleHeight = 1000;

        RootView(Context context) {
            super(context);
            // Laid out 500 by 1000, so the root height the visible frame is compared against is
            // 1000.
            layout(0, 0, 500, 1000);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            // Replaces the real frame so the test decides how much of the root the keyboard
            // covers.
            outRect.set(0, 0, 500, visibleHeight);
        }
    }

    @Test
    public void theKeyboardCountsAsShownAboveFifteenPercentAndIsToldOnlyOnChange() {
        RootView root = new RootView(RuntimeEnvironment.getApplication());
        List<Boolean> told = new ArrayList<>();
        KeyboardLayoutListener listener = new KeyboardLayoutListener(root, told::add);
        // Trace: 1000 covers nothing, still hidden, so no call; 850 covers 150, exactly 15
        // percent, still hidden; 849 covers 151, above 15 percent, so true is told; 600 stays
        // shown with no call; 1000 hides again, so false is told.
        for (int visibleHeight : new int[]{1000, 850, 849, 600, 1000}) {
            root.visibleHeight = visibleHeight;
            listener.onGlobalLayout();
        }
        assertEquals(Arrays.asList(true, false), told);
    }

    @Test
    public void theWatcherDetachesTheLayoutListenerWhenItsActivityIsDestroyed() {
        // Two activities, so destroying the unwatched one shows the watcher ignores other
        // activities.
        ActivityController<Activity> watched = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        List<String> layouts = new ArrayList<>();
        // Records each layout pass it receives, so the list counts the dispatches that reached it.
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> layouts.add("layout");
        ViewTreeObserver observer = KeyboardVisibilityEvent.getActivityRoot(watched.get()).getViewTreeObserver();
        observer.addOnGlobalLayoutListener(listener);
        KeyboardHelper helper = new KeyboardHelper(watched.get(), listener);
        // Registered on the application, the watcher sees every activity's lifecycle and must pick
        // out its own.
        watched.get().getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher(watched.get(), helper));

        // Destroying the other activity must leave the helper's activity reference and the
        // listener in place.
        other.destroy();
        assertTrue(helper.activityRef.get() != null);
        // This dispatch reaches the listener; the one after the watched activity's destroy must
        // not, which leaves a single entry.
        observer.dispatchOnGlobalLayout();
        watched.destroy();
        observer.dispatchOnGlobalLayout();
        assertEquals(Arrays.asList("layout"), layouts);
        // On detach the helper also drops its listener reference.
        assertNull(helper.listenerRef.get());
    }

    @Test
    public void storeLinksKeyboardStateAndSettingsFallBackAsTheJobsExpect() {
        // The package is read from the id parameter and ends at the next parameter; a link without
        // an id parameter gives null.
        assertEquals("a.b", JTAppUtils.getPackageName("market://details?id=a.b&referrer=x"));
        assertEquals("a.b", JTAppUtils.getPackageName("market://details?id=a.b"));
        assertNull(JTAppUtils.getPackageName("https://example.com/a.b"));

        Context context = RuntimeEnvironment.getApplication();
        // Before installKeyboard the package is unknown; afterwards it counts as installed and
        // enabled.
        assertFalse(JTAppUtils.isPackageInstalled(context, "a.b"));
        installKeyboard("a.b", true, false);
        assertTrue(JTAppUtils.isPackageInstalled(context, "a.b"));
        assertTrue(JTKeyboardUtils.isKeyboardEnabled(context, "a.b"));
        // Only the last installKeyboard flag changes between these calls, and it moves the
        // activated status from 1 to 0.
        assertEquals(1, JTUtilsFactory.getUtils().getActivatedStatus(context, "a.b"));
        installKeyboard("a.b", true, true);
        assertEquals(0, JTUtilsFactory.getUtils().getActivatedStatus(context, "a.b"));

        JTKeyboardEnabledContentListener contentListener = new JTKeyboardEnabledContentListener();
        List<String> told = new ArrayList<>();
        contentListener.addListener(() -> told.add("enabled"));
        // One change notification reaches the added listener once.
        contentListener.onChange(false);
        assertEquals(Arrays.asList("enabled"), told);

        // The settings defaults below are checked with the main activity already set up.
        Robolectric.buildActivity(JTMainActivity.class).setup();
        JTCustomSettings.Theme theme = new JTCustomSettings.Theme();
        // Defaults: a fixed name, the default keyboard package, a market link built from that
        // package, and an empty preview string.
        assertEquals(Arrays.asList("New Keyboard", JTTmeKeyboardProvider.DEFAULT_PACKAGE_NAME, "market://details?id=" + JTTmeKeyboardProvider.DEFAULT_PACKAGE_NAME, ""),
                Arrays.asList(theme.getName(), theme.getPackageName(), theme.getMarketUrl(), theme.getPreviewImage()));
        JTCustomSettings.MainApps mainApp = new JTCustomSettings.MainApps();
        // An empty cover URL comes back as null rather than as an empty string.
        mainApp.cover_url = "";
        assertNull(mainApp.getCoverUrl());
    }
}
