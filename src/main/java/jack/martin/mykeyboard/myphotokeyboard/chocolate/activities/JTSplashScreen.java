/*
 * Start screen that chooses between fetching the remote config and going straight on: with a
 * network it sends the request and hands the response to RemoteConfigHandler, otherwise it calls
 * openMainAfterDelay itself. The prefs, editor and ad manager are public fields, all set in
 * onCreate before the request goes out.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.loopj.android.http.AsyncHttpClient;

import app.ads.AdManager;
import app.splash.RemoteConfigHandler;
import app.utils.NetworkUtils;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;

/**
 * Launcher: reads the remote config into the default preferences, then opens the main screen.
 */
public class JTSplashScreen extends Activity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager adHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
        adHelper = new AdManager(getApplicationContext());
        // Without a network the config fetch is skipped and the main screen opens after the usual
        // delay.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new AsyncHttpClient().get(getString(R.string.config_url), new RemoteConfigHandler(this));
        } else {
            openMainAfterDelay();
        }
    }

    /**
     * Shows the splash interstitial if one was scheduled, then opens the main screen.
     */
    public void openMainAfterDelay() {
        // Posted before the wait starts, so a scheduled ad gets its chance before the main screen
        // opens.
        adHelper.postAdMobTask();
        // The main looper handler waits 1000 ms; finish then drops the splash so back does not
        // return to it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(JTSplashScreen.this, JTMainActivity.class));
                finish();
            }
        }, 1000);
    }
}
