/*
 * Exercises the main screen's apply-theme button in each keyboard state it handles: missing,
 * installed but not enabled, enabled but not the default, and ready. Other test classes import its
 * helpers. installKeyboard fakes a keyboard's package and input-method state, clickText presses a
 * labelled view inside a view tree, and idle advances the main looper in small real-time slices.
 * setUp resets the preference flags and the static ad and listener state before each test, since
 * statics outlive a single test.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.ads.AdManager;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTShareActivity;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.listeners.JTPackageInstalledEventService;

import keyboardapp.KeyboardThemeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The keyboard package that the other test classes also import as their default target.
     */
    static final String MAIN_KEYBOARD = "com.themekeyboard.app";
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit writes the flags at once, before the activity under test reads them.
        prefs.edit().putBoolean("isAFullShow", true).putBoolean("isANativeShow", true).putBoolean("isFNativeShow", true).commit();
        AdManager.adMobFullLoading = false;
        AdManager.adMobFullPending = false;
        // Cleared so that an install listener left over from an earlier test in the same JVM is
        // not carried into this one.
        JTPackageInstalledEventService.installListeners = null;
    }

    /** Installs a keyboard app, with its input method enabled and the default or not. */
    public static void installKeyboard(String pkg, boolean enabled, boolean isDefault) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(info);
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Enabled means the input method manager lists one input method for the package. Otherwise
        // it lists none.
        shadowOf(manager).setEnabledInputMethodInfoList(enabled ? Collections.singletonList(new InputMethodInfo(pkg, pkg + ".Ime", "Keyboard", null)) : Collections.emptyList());
        // The default input method names the package's .Ime only when isDefault is set. Otherwise
        // it names the stock Latin IME, so the keyboard is never the default by accident.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, isDefault ? pkg + "/.Ime" : "com.android.inputmethod.latin/.LatinIME");
    }

    static void clickText(View view, String text) {
        // contentEquals compares the string with the view's CharSequence text, whatever type that
        // text has.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            // Recurses into every child and clicks each matching view, not just the first one
            // found.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    static void idle(long millis) throws InterruptedException {
        // Each step sleeps 20 ms of real time, letting background threads progress, then runs 100
        // ms of looper time. Below 100 ms nothing runs, and remainders are dropped: 250 gives 2
        // steps.
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void appliesTheThemeToTheFirstInstalledKeyboardAndOpensTheShareScreen() throws Exception {
        // CurrPkg names a package that is never installed and InPkg2 names the one that is, so the
        // apply goes to the second keyboard.
        prefs.edit().putString("CurrPkg", "com.missing.keyboard").putString("InPkg2", "com.second.keyboard").commit();
        installKeyboard("com.second.keyboard", true, true);
        KeyboardThemeProvider keyboard = Robolectric.setupContentProvider(KeyboardThemeProvider.class, "com.second.keyboard");
        JTMainActivity main = Robolectric.buildActivity(JTMainActivity.class).setup().get();

        main.applyThemeText.performClick();
        // One click sends the theme to the second keyboard, starts an ad task and shows the
        // loading overlay.
        assertEquals(app.getPackageName(), keyboard.received.get(0).getAsString("PackageName"));
        assertNotNull(main.adManager.adMobTask);
        assertEquals(View.VISIBLE, main.loadingLayout.getVisibility());
        // Polls up to 50 times, each time for 200 ms of looper time, until the done button shows.
        for (int i = 0; i < 50 && main.doneButton.getVisibility() != View.VISIBLE; i++) idle(200);
        assertEquals("Theme Applied", main.applyThemeText.getText().toString());

        main.applyThemeText.performClick();
        // Once the theme is applied, clicking apply again opens the share screen. Done does the
        // same and also hides the overlay.
        assertEquals(JTShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.doneButton.performClick();
        assertEquals(JTShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, main.loadingLayout.getVisibility());
    }

    @Test
    public void installsTheMissingKeyboardThenAppliesOnceItAppears() throws Exception {
        KeyboardThemeProvider keyboard = Robolectric.setupContentProvider(KeyboardThemeProvider.class, MAIN_KEYBOARD);
        ActivityController<JTMainActivity> controller = Robolectric.buildActivity(JTMainActivity.class).setup();
        JTMainActivity main = controller.get();

        main.applyThemeText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickText(dialog.getWindow().getDecorView(), "CANCEL");
        // With no keyboard installed, apply shows a dialog, and CANCEL closes it.
        assertFalse(dialog.isShowing());

        main.applyThemeText.performClick();
        dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), "INSTALL");
        assertFalse(dialog.isShowing());
        // INSTALL closes the dialog, opens the main keyboard's market page and starts the install
        // watcher service.
        assertEquals("market://details?id=" + MAIN_KEYBOARD, shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(JTPackageInstalledEventService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        installKeyboard(MAIN_KEYBOARD, true, true);
        // The watcher is created after the package appears. Idling 2.1 s of looper time then gives
        // it time to react.
        Robolectric.buildService(JTPackageInstalledEventService.class).create();
        idle(2100);
        Intent restart = shadowOf(main).getNextStartedActivity();
        while (restart != null && restart.getComponent() == null) restart = shadowOf(main).getNextStartedActivity();
        assertEquals(JTMainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart itself sends nothing to the keyboard. The theme is pushed when the activity
        // pauses and resumes.
        assertTrue(keyboard.received.isEmpty());
        controller.pause().resume();
        assertEquals(app.getPackageName(), keyboard.received.get(0).getAsString("PackageName"));

        controller.destroy();
        // Destroying the activity stops the watcher service.
        assertEquals(JTPackageInstalledEventService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aKeyboardNotEnabledIsOpenedAndOneNotDefaultGetsThePicker() {
        installKeyboard(MAIN_KEYBOARD, false, false);
        JTMainActivity main = Robolectric.buildActivity(JTMainActivity.class).setup().get();
        main.applyThemeText.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(MAIN_KEYBOARD, MAIN_KEYBOARD + ".MainActivity"), open.getComponent());
        // Installed but not enabled: apply opens the keyboard's own MainActivity in a new, cleared
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, open.getFlags());

        installKeyboard(MAIN_KEYBOARD, true, false);
        main.applyThemeText.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        // Enabled but not the default: no activity is started, no dialog appears and the overlay
        // stays hidden.
        assertEquals(View.GONE, main.loadingLayout.getVisibility());
    }
}
