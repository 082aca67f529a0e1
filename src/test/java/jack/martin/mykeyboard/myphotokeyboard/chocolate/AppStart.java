/*
 * Runs the app end to end in one JVM: an HTTP server serving a folder on disk, the splash
 * activity, and then the main activity built from the intent the splash started. Each stage is
 * logged to standard output. The server is stopped in finally, so it shuts down even when an
 * earlier step throws.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTSplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.TreeMap;

/**
 * The app's start here (not part of the test run): serves the config stand-in on localhost
 * (stubs/server, or the folder given by -Dserver.dir; none with -Dserver.dir=off), launches
 * JTSplashScreen under Robolectric and follows it to JTMainActivity, printing what it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        String dir = System.getProperty("server.dir", "stubs/server");
        // The value off gives null here, and the finally block checks for null before stopping.
        HttpServer server = dir.equals("off") ? null : StubServer.start(new File(dir));
        try {
            ActivityController<JTSplashScreen> splash = Robolectric.buildActivity(JTSplashScreen.class).setup();
            System.out.println("started: " + splash.get().getLocalClassName());
            // The helper returns the intent the splash started next. That intent may be null,
            // which the log line below prints as nothing.
            Intent next = StubServer.awaitNextStartedActivity(splash.get());
            // The TreeMap sorts the stored preferences by key, so the printed order is stable from
            // run to run.
            System.out.println("stored config: " + new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(splash.get()).getAll()));
            System.out.println("splash finished: " + splash.get().isFinishing() + ", opens: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
            JTMainActivity main = Robolectric.buildActivity(JTMainActivity.class, next).setup().get();
            System.out.println("reached: " + main.getLocalClassName()
                    + ", toolbar " + shown(main.toolbar) + ", drawer " + shown(main.drawer)
                    + ", apply button '" + main.applyThemeText.getText() + "' " + shown(main.applyThemeText)
                    + ", wallpaper button '" + main.setWallText.getText() + "' " + shown(main.setWallText));
        } finally {
            if (server != null) server.stop(0);
        }
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and the view is
     * attached to a window.
     */
    private static String shown(View view) {
        return view.isShown() ? "shown" : "hidden";
    }
}
