/*
 * Robolectric tests that launch the splash activity against a local HTTP server and check what it
 * stores in the default shared preferences. Each test puts a server in the shared field, serving
 * either a fixed folder or a temporary folder that holds a config.txt written by serve. It then
 * calls launch, which waits until the splash has started the main activity and is finishing.
 * StubServer always binds one fixed port, so the @After hook must stop each server before the next
 * test starts another.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTSplashScreen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Gives each test a fresh empty directory, which serve fills and the server reads from.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stopServer() {
        // Null when the test stopped its own server already; stop(0) closes without waiting for
        // open exchanges.
        if (server != null) server.stop(0);
    }

    /** Launches the splash screen and returns the prefs once it has opened the main screen. */
    private SharedPreferences launch() throws Exception {
        // setup() drives the activity through create, start and resume, so the splash has made its
        // request by the time polling begins.
        JTSplashScreen splash = Robolectric.buildActivity(JTSplashScreen.class).setup().get();
        // Polls up to 200 times, sleeping and idling the main looper while the request is answered
        // on the server's thread; after about 10 s it gives null and the next line fails with a
        // NullPointerException.
        Intent next = StubServer.awaitNextStartedActivity(splash);
        assertEquals(JTMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return PreferenceManager.getDefaultSharedPreferences(splash);
    }

    private void serve(String config) throws Exception {
        // Written before the server starts, so the first request already finds the file.
        Files.write(new File(folder.getRoot(), "config.txt").toPath(), config.getBytes());
        server = StubServer.start(folder.getRoot());
    }

    @Test
    public void storesTheRemoteConfigAndOpensTheMainScreen() throws Exception {
        // Resolved against the working directory of the test run.
        server = StubServer.start(new File("stubs/server"));
        SharedPreferences prefs = launch();
        assertTrue(prefs.getBoolean("isSplash", false));
        assertEquals("admob-interstitial-id", prefs.getString("AFull", null));
        assertEquals("noPkg", prefs.getString("CurrPkg", null));
        assertEquals("admob", prefs.getString("BackNative", null));
        assertTrue(prefs.getBoolean("isFirstAdsLoad", false));
        // positions 36 to 39 and 41 to 43 of the 45 are not read
        assertEquals(38, prefs.getAll().size());
    }

    @Test
    public void emptyFieldsFallBackAndAShortConfigKeepsWhatCameBefore() throws Exception {
        // Twenty fields, all empty except index 18: empty fields must fall back (isSplash false,
        // AAppId the App_ids resource), and with this few fields InPkg1 is still written while
        // InPkg2 never is.
        String[] fields = new String[20];
        Arrays.fill(fields, "");
        fields[18] = "com.other.keyboard";
        // join puts "@" only between fields, so 20 fields give 19 separators and the last field is
        // empty.
        serve(String.join("@", fields));
        SharedPreferences prefs = launch();
        assertFalse(prefs.getBoolean("isSplash", true));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.App_ids), prefs.getString("AAppId", null));
        assertEquals("com.other.keyboard", prefs.getString("CurrPkg", null));
        assertEquals("noPkg", prefs.getString("InPkg1", null));
        assertFalse(prefs.contains("InPkg2"));
    }

    @Test
    public void aFailedRequestOrNoNetworkGoesStraightOn() throws Exception {
        // The empty folder has no config.txt, so StubServer answers 404 with no body; the splash
        // must still go on without writing any preference.
        server = StubServer.start(folder.getRoot());
        assertTrue(launch().getAll().isEmpty());
        // Nulled so the @After hook does not stop it a second time.
        server.stop(0);
        server = null;

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the second launch must skip the request; the preferences are the
        // same ones the first launch left empty.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(launch().getAll().isEmpty());
    }
}
