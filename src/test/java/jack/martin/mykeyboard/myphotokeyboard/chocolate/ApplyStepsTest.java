/*
 * Checks the apply steps that take a user through installing, enabling and activating a keyboard
 * and sending a theme to it. It also checks the provider list and the store helpers the steps use.
 * Each test runs on a freshly set-up JTMainActivity, whose applyStepButtons container the step
 * factories fill with numbered buttons. The done callback given to the factories appends each
 * finished step to finished, so comparing that list shows which steps completed and in what order.
 * Keyboard state is faked with MainScreenTest.installKeyboard, and a KeyboardThemeProvider
 * registered under the keyboard's package records what a theme push sends.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate;

import static jack.martin.mykeyboard.myphotokeyboard.chocolate.MainScreenTest.MAIN_KEYBOARD;
import static jack.martin.mykeyboard.myphotokeyboard.chocolate.MainScreenTest.installKeyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.listeners.JTPackageInstalledEventService;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps.JTActivateKeyboardStep;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps.JTEnableKeyboardStep;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.external_providers.JTTmeKeyboardProvider;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories.JTApplyStepsBaseFactory;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories.JTApplyStepsFactory;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories.JTExternalProvidersFactory;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTAppUtils;

import keyboardapp.KeyboardThemeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme.apply.base.shared.core.objects.ApplyStep;
import theme.apply.base.shared.core.objects.ExternalProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplyStepsTest {
    /**
     * Passed to every factory as finished::add. JUnit builds a new instance for each test method,
     * so the list starts empty in every test.
     */
    private final List<ApplyStep> finished = new ArrayList<>();
    private JTMainActivity host;
    private ExternalProvider provider;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(JTMainActivity.class).setup().get();
        // The provider that every step in this class targets is bound to the MAIN_KEYBOARD
        // package.
        provider = new JTTmeKeyboardProvider(host, MAIN_KEYBOARD);
    }

    /**
     * Reads the label of the step button at that position. Index 0 is the first step built.
     */
    private String buttonText(int index) {
        return ((Button) host.applyStepButtons.getChildAt(index)).getText().toString();
    }

    @Test
    public void keyboardStepsAreBuiltInOrderAndNumberedAndTheirButtonsRunThem() {
        // Registered with MAIN_KEYBOARD as its authority. Its received list records each set of
        // values an apply step writes.
        KeyboardThemeProvider keyboard = Robolectric.setupContentProvider(KeyboardThemeProvider.class, MAIN_KEYBOARD);
        List<ApplyStep> steps = JTApplyStepsFactory.getApplySteps(host, provider, null, finished::add);
        // Before the install, both steps report nonzero statuses, 1 and 2. A step reports 0 once
        // it is done, as the install check below shows.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(steps.get(0).getStatus(), steps.get(1).getStatus()));
        assertEquals("1. Install Keyboard", buttonText(0));
        assertEquals("2. Apply theme", buttonText(1));
        // Installing the package, with it neither enabled nor the default, is enough for the
        // install step to read 0.
        installKeyboard(MAIN_KEYBOARD, false, false);
        assertEquals(0, steps.get(0).getStatus());

        // Clicking the second button sends this app's package name under PackageName, and only
        // that step is reported finished.
        host.applyStepButtons.getChildAt(1).performClick();
        assertEquals(host.getPackageName(), keyboard.received.get(0).getAsString("PackageName"));
        assertEquals(steps.subList(1, 2), finished);

        JTApplyStepsBaseFactory factory = new JTApplyStepsBaseFactory(host, provider, null, finished::add);
        // A class that is not a known step type is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> factory.createApplySteps(Object.class));
    }

    @Test
    public void enableAndActivateStepsFinishWhenTheSettingsOrThePickerSaySo() {
        installKeyboard(MAIN_KEYBOARD, false, false);
        List<ApplyStep> steps = new JTApplyStepsBaseFactory(host, provider, null, finished::add)
                .createApplySteps(JTEnableKeyboardStep.class, JTActivateKeyboardStep.class);
        assertEquals("1. Enable keyboard", buttonText(0));
        assertEquals("2. Activate keyboard", buttonText(1));
        // Both read 1: the keyboard is installed, but it is neither enabled nor the default.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(steps.get(0).getStatus(), steps.get(1).getStatus()));

        // Executing the enable step opens the system's input method settings.
        steps.get(0).execute();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        installKeyboard(MAIN_KEYBOARD, true, false);
        // After enabling, the test sends the change notice on the secure settings URI itself. The
        // enable step then reads 0 and is the only step reported finished.
        host.getContentResolver().notifyChange(Settings.Secure.CONTENT_URI, null);
        assertEquals(Arrays.asList(0, 1), Arrays.asList(steps.get(0).getStatus(), steps.get(1).getStatus()));
        assertEquals(steps.subList(0, 1), finished);

        steps.get(1).execute();
        host.onWindowFocusChanged(true);
        // The keyboard never becomes the default here, yet after execute and two focus returns the
        // activate step also finishes, so finished holds both steps in order.
        host.onWindowFocusChanged(true);
        assertEquals(steps, finished);
    }

    @Test
    public void updateProvidersSkipsRepeatsAndFallsBackToTheDefault() {
        JTExternalProvidersFactory factory = new JTExternalProvidersFactory(host);
        // Repeats are dropped, including an extra equal to the main package, so the three extras
        // reduce to b.keyboard and there are two providers.
        factory.updateProviders("Main", "a.keyboard", "market://details?id=a.keyboard&ref=x", Arrays.asList("b.keyboard", "a.keyboard", "b.keyboard"));
        List<ExternalProvider> providers = factory.getExternalProviders();
        assertEquals(2, providers.size());
        // The main provider keeps the store link it was given. The extra gets a market link built
        // from its package name alone.
        assertEquals(Arrays.asList("Main", "market://details?id=a.keyboard&ref=x", "b.keyboard", "market://details?id=b.keyboard"),
                Arrays.asList(providers.get(0).getName(), providers.get(0).getStoreLink(), providers.get(1).getPackageName(), providers.get(1).getStoreLink()));

        // An empty main package with a null link and no extras falls back to the default package
        // name.
        factory.updateProviders("Main", "", null, new ArrayList<String>());
        assertEquals(JTTmeKeyboardProvider.DEFAULT_PACKAGE_NAME, factory.getExternalProviders().get(0).getPackageName());
    }

    @Test
    public void theInstallWatcherTellsItsListenerOnceThenStops() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> installed = new ArrayList<>();
        // The watcher service is created before the store is opened and the broadcasts are sent.
        Robolectric.buildService(JTPackageInstalledEventService.class).create();
        // installed::add is registered as the listener that the watcher calls with the added
        // package's name.
        JTAppUtils.openPlayStore(app, "market://details?id=x.keyboard", installed::add);
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:x.keyboard"));
        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        // The second identical broadcast adds nothing, so the listener heard once. The watcher
        // then stops its own service.
        assertEquals(Arrays.asList("x.keyboard"), installed);
        assertEquals(JTPackageInstalledEventService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theStoreOpensOnceAndFallsBackToItsWebPageWithoutAMarketApp() {
        Application app = RuntimeEnvironment.getApplication();
        JTAppUtils.openPlayStore(app, "market://details?id=x.keyboard", null);
        assertEquals("market://details?id=x.keyboard", shadowOf(app).getNextStartedActivity().getDataString());
        // One call starts exactly one activity: the market intent, with no fallback launched
        // alongside it.
        assertNull(shadowOf(app).getNextStartedActivity());

        // With activity checking on, starting an intent that nothing resolves fails, so the market
        // URI now has no handler.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=x.keyboard"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "a.browser";
        browser.activityInfo.name = "a.browser.Browser";
        // Only the https store page resolves, to the registered browser, so the helper falls back
        // to that page and the started intent carries its URI.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        JTAppUtils.openPlayStore(app, "market://details?id=x.keyboard", null);
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
    }
}
