/*
 * Handles the splash screen's remote config HTTP response. The body is split on "@", and each
 * positional field is put into the splash screen's preferences editor, with a fallback when the
 * field is blank. After committing, it starts both interstitial loads, prepares the AdMob show
 * task when isSplash is true, and opens the main screen. A failed request, or any exception while
 * reading, skips straight to opening the main screen.
 */
package app.splash;

import android.content.SharedPreferences;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTSplashScreen;

/**
 * Holds the splash screen to reach its editor, prefs, ad helper and openMainAfterDelay.
 */
public class RemoteConfigHandler extends AsyncHttpResponseHandler {
    public final JTSplashScreen splashScreen;

    public RemoteConfigHandler(JTSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request writes nothing and starts no ads, so preferences keep whatever was
        // stored before.
        splashScreen.openMainAfterDelay();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // The response is a list of "@"-separated config values read by position; empty
            // fields at the end count too
            String[] values = new String(responseBody).split("@", -1);
            // Boolean fields: blank gives false, otherwise Boolean.parseBoolean, which is true
            // only for "true" in any case; "TRUE" gives true, "1" or "yes" give false.
            if (!values[0].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isSplash", Boolean.parseBoolean(values[0].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isSplash", false);
            }
            // Positions 1 to 5 are ad unit ids that fall back to bundled string resources when
            // blank; the value is trimmed before both the check and the put, so " x " stores "x".
            splashScreen.prefsEditor.putString("AAppId", !values[1].trim().equals("") ? values[1].trim() : splashScreen.getResources().getString(R.string.App_ids));
            splashScreen.prefsEditor.putString("ABanner", !values[2].trim().equals("") ? values[2].trim() : splashScreen.getResources().getString(R.string.Ad_banner));
            splashScreen.prefsEditor.putString("AFull", !values[3].trim().equals("") ? values[3].trim() : splashScreen.getResources().getString(R.string.Ad_full));
            splashScreen.prefsEditor.putString("ANative", !values[4].trim().equals("") ? values[4].trim() : splashScreen.getResources().getString(R.string.Ad_native));
            splashScreen.prefsEditor.putString("AReward", !values[5].trim().equals("") ? values[5].trim() : splashScreen.getResources().getString(R.string.Ad_reward));
            // Positions 6 to 8 are the AdMob show flags checked by AdManager's banner,
            // interstitial and native loaders; position 9 is stored the same way.
            if (!values[6].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isABannerShow", Boolean.parseBoolean(values[6].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isABannerShow", false);
            }
            if (!values[7].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isAFullShow", Boolean.parseBoolean(values[7].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isAFullShow", false);
            }
            if (!values[8].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isANativeShow", Boolean.parseBoolean(values[8].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isANativeShow", false);
            }
            if (!values[9].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isARewardShow", Boolean.parseBoolean(values[9].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isARewardShow", false);
            }
            // Positions 10 to 13 are Facebook unit ids with bundled fallbacks; positions 14 to 17
            // are Facebook show flags.
            if (!values[10].trim().equals("")) {
                splashScreen.prefsEditor.putString("FBanner", values[10].trim());
            } else {
                splashScreen.prefsEditor.putString("FBanner", splashScreen.getResources().getString(R.string.f_banner));
            }
            if (!values[11].trim().equals("")) {
                splashScreen.prefsEditor.putString("FFull", values[11].trim());
            } else {
                splashScreen.prefsEditor.putString("FFull", splashScreen.getResources().getString(R.string.f_full));
            }
            if (!values[12].trim().equals("")) {
                splashScreen.prefsEditor.putString("FNative", values[12].trim());
            } else {
                splashScreen.prefsEditor.putString("FNative", splashScreen.getResources().getString(R.string.f_native));
            }
            if (!values[13].trim().equals("")) {
                splashScreen.prefsEditor.putString("FReward", values[13].trim());
            } else {
                splashScreen.prefsEditor.putString("FReward", splashScreen.getResources().getString(R.string.f_reward));
            }
            if (!values[14].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isFBannerShow", Boolean.parseBoolean(values[14].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isFBannerShow", false);
            }
            if (!values[15].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isFFullShow", Boolean.parseBoolean(values[15].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isFFullShow", false);
            }
            if (!values[16].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isFNativeShow", Boolean.parseBoolean(values[16].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isFNativeShow", false);
            }
            if (!values[17].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isFRewardShow", Boolean.parseBoolean(values[17].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isFRewardShow", false);
            }
            // Positions 18 to 22 hold package names, stored as "noPkg" when blank.
            if (!values[18].trim().equals("")) {
                splashScreen.prefsEditor.putString("CurrPkg", values[18].trim());
            } else {
                splashScreen.prefsEditor.putString("CurrPkg", "noPkg");
            }
            if (!values[19].trim().equals("")) {
                splashScreen.prefsEditor.putString("InPkg1", values[19].trim());
            } else {
                splashScreen.prefsEditor.putString("InPkg1", "noPkg");
            }
            if (!values[20].trim().equals("")) {
                splashScreen.prefsEditor.putString("InPkg2", values[20].trim());
            } else {
                splashScreen.prefsEditor.putString("InPkg2", "noPkg");
            }
            if (!values[21].trim().equals("")) {
                splashScreen.prefsEditor.putString("InPkg3", values[21].trim());
            } else {
                splashScreen.prefsEditor.putString("InPkg3", "noPkg");
            }
            if (!values[22].trim().equals("")) {
                splashScreen.prefsEditor.putString("InPkg4", values[22].trim());
            } else {
                splashScreen.prefsEditor.putString("InPkg4", "noPkg");
            }
            // Positions 23 to 35 are per-feature choices; blank reward fields become "none" and
            // blank native fields become "admob".
            if (!values[23].trim().equals("")) {
                splashScreen.prefsEditor.putString("ThemeReward", values[23].trim());
            } else {
                splashScreen.prefsEditor.putString("ThemeReward", "none");
            }
            if (!values[24].trim().equals("")) {
                splashScreen.prefsEditor.putString("ThemeNative", values[24].trim());
            } else {
                splashScreen.prefsEditor.putString("ThemeNative", "admob");
            }
            if (!values[25].trim().equals("")) {
                splashScreen.prefsEditor.putString("StickerReward", values[25].trim());
            } else {
                splashScreen.prefsEditor.putString("StickerReward", "none");
            }
            if (!values[26].trim().equals("")) {
                splashScreen.prefsEditor.putString("StickerNative", values[26].trim());
            } else {
                splashScreen.prefsEditor.putString("StickerNative", "admob");
            }
            if (!values[27].trim().equals("")) {
                splashScreen.prefsEditor.putString("FBNativeBanner", values[27].trim());
            } else {
                splashScreen.prefsEditor.putString("FBNativeBanner", splashScreen.getResources().getString(R.string.f_bannernative));
            }
            if (!values[28].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isFBNativeBannerShow", Boolean.parseBoolean(values[28].trim()));
            } else {
                splashScreen.prefsEditor.putBoolean("isFBNativeBannerShow", false);
            }
            if (!values[29].trim().equals("")) {
                splashScreen.prefsEditor.putString("GifReward", values[29].trim());
            } else {
                splashScreen.prefsEditor.putString("GifReward", "none");
            }
            if (!values[30].trim().equals("")) {
                splashScreen.prefsEditor.putString("GifNative", values[30].trim());
            } else {
                splashScreen.prefsEditor.putString("GifNative", "admob");
            }
            if (!values[31].trim().equals("")) {
                splashScreen.prefsEditor.putString("ArtReward", values[31].trim());
            } else {
                splashScreen.prefsEditor.putString("ArtReward", "none");
            }
            if (!values[32].trim().equals("")) {
                splashScreen.prefsEditor.putString("ArtNative", values[32].trim());
            } else {
                splashScreen.prefsEditor.putString("ArtNative", "admob");
            }
            if (!values[33].trim().equals("")) {
                splashScreen.prefsEditor.putString("BackNative", values[33].trim());
            } else {
                splashScreen.prefsEditor.putString("BackNative", "admob");
            }
            if (!values[34].trim().equals("")) {
                splashScreen.prefsEditor.putString("KTestNative", values[34].trim());
            } else {
                splashScreen.prefsEditor.putString("KTestNative", "admob");
            }
            if (!values[35].trim().equals("")) {
                splashScreen.prefsEditor.putString("KPreviewNative", values[35].trim());
            } else {
                splashScreen.prefsEditor.putString("KPreviewNative", "admob");
            }
            // Positions 36 to 39 and 41 to 43 are not read. Positions 40 and 44 have no blank
            // fallback, so a blank field keeps the previously stored value. Because split keeps
            // trailing empties, the body needs at least 45 fields (44 "@" separators); a shorter
            // one throws here and goes to the catch with everything above already put.
            if (!values[40].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isFirstAdsLoad", Boolean.parseBoolean(values[40].trim()));
            }
            if (!values[44].trim().equals("")) {
                splashScreen.prefsEditor.putBoolean("isGift", Boolean.parseBoolean(values[44].trim()));
            }

            // commit writes synchronously, so the preference reads that follow see the values just
            // stored.
            splashScreen.prefsEditor.commit();
            splashScreen.prefsEditor.apply();

            // Both interstitial requests start here with the application context, so they can
            // complete while the main screen opens.
            splashScreen.adHelper.loadAdMobInterstitial(splashScreen.getApplicationContext());
            splashScreen.adHelper.loadFbInterstitial(splashScreen.getApplicationContext());

            // With isSplash true the AdMob show task is prepared with the splash activity as host;
            // this method only prepares it and does not post it.
            if (splashScreen.prefs.getBoolean("isSplash", false)) {
                splashScreen.adHelper.scheduleAdMobInterstitial(splashScreen, splashScreen.getApplicationContext());
            }

            splashScreen.openMainAfterDelay();
        } catch (Exception e) {
            // keeps the fields read before the missing one
            splashScreen.prefsEditor.commit();
            // Any exception while reading fields, such as a short body, still ends by opening the
            // main screen, so bad config does not leave the splash screen stuck.
            splashScreen.openMainAfterDelay();
        }
    }
}
