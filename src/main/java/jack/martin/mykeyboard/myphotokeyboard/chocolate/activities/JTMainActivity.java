/*
 * Runs the main screen, which applies a keyboard theme through a separate keyboard package and
 * opens the system live-wallpaper chooser for JTWallpaper, with a side drawer menu and many ad
 * calls. onCreate reads the default preferences, wires the views and builds the exit and install
 * dialogs into static builders; later back presses and clicks only show those builders. The
 * package to work with comes from getCurrentPackage, which falls back through saved preference
 * keys. Several preference strings pick an ad method, and in "both" mode a stored boolean flips on
 * each use so the two methods take turns.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.activities;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;

import com.crowdfire.cfalertdialog.CFAlertDialog;

import app.ads.AdManager;
import app.base.BaseThemeActivity;
import app.callback.ThemeCallback;
import app.splash.ExitNoListener;
import app.splash.ExitYesListener;
import app.splash.InstallCancelListener;
import app.splash.InstallListener;
import app.splash.LoadAnimListener;
import app.splash.DoneAnimListener;
import app.splash.NavigationClickListener;
import app.theme.ThemeApplier;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.listeners.JTPackageInstalledEventService;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories.JTPickerHelperFactory;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTAppUtils;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.wall.logic.JTWallpaper;

/**
 * Also acts as the navigation drawer's item listener; the theme callbacks it overrides come from
 * BaseThemeActivity.
 */
public class JTMainActivity extends BaseThemeActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Built by showExitDialog during onCreate and shown by onBackPressed; cleared in onDestroy
     * only by the instance that still owns the statics.
     */
    public static CFAlertDialog.Builder exitDialog;
    /**
     * Built by showInstallDialog at the end of onCreate and shown when the apply-theme click finds
     * the target package not installed.
     */
    public static CFAlertDialog.Builder installDialog;
    /**
     * Static reference to the last created activity; a new onCreate replaces it and its own
     * onDestroy clears it.
     */
    public static JTMainActivity instance;
    /**
     * Created in onCreate with the application context, before any method here calls it.
     */
    public AdManager adManager;
    public LottieAnimationView loadAnim;
    public NavigationView navView;
    /**
     * Default shared preferences; it must be set before showExitDialog, showInstallDialog or
     * getCurrentPackage run, since all of them read it.
     */
    public SharedPreferences pref;
    /**
     * One editor shared by every ad-alternation toggle in this class, each of which puts one
     * boolean and then writes it.
     */
    public SharedPreferences.Editor pref_edit;
    public long animDurationMs = 300L;
    public FlowingDrawer drawer;
    public Toolbar toolbar;
    public TextView applyThemeText;
    public TextView setWallText;
    /**
     * Overlay for the theme-applied state; while it is visible, back hides it and posts theme ads
     * instead of showing the exit dialog.
     */
    public RelativeLayout loadingLayout;
    public LottieAnimationView doneAnim;
    public ImageView doneButton;
    /**
     * Guards onWallpaperApplied so the preference write happens at most once per activity
     * instance.
     */
    public boolean wallpaperApplied;

    /**
     * Picks the ad source for the exit dialog header from "BackNative": "admob" (also the default)
     * calls loadAdMobNative and "fb" calls loadFbNative. "both" alternates on "backtest": with the
     * flag false the AdMob call runs and the flag becomes true, so the next call goes to
     * loadFbNative. Any other value hides the ad container. The dialog is only built here and is
     * not shown.
     */
    public final void showExitDialog() {
        View view = View.inflate(getApplicationContext(), R.layout.jt_exit_header, null);
        RelativeLayout adContainer = view.findViewById(R.id.ad_container);
        if (pref.getString("BackNative", "admob").equals("admob"))
            adManager.loadAdMobNative(getApplicationContext(), this, adContainer, false);
        else
        if (pref.getString("BackNative", "admob").equals("fb"))
            adManager.loadFbNative(getApplicationContext(), this, adContainer);
        else
        if (pref.getString("BackNative", "admob").equals("both"))
        {
            if (pref.getBoolean("backtest", false)) {
                adManager.loadFbNative(getApplicationContext(), this, adContainer);
                pref_edit.putBoolean("backtest", false);
            } else {
                adManager.loadAdMobNative(getApplicationContext(), this, adContainer, false);
                pref_edit.putBoolean("backtest", true);
            }
            pref_edit.commit();
            pref_edit.apply();
        }
        else
            adContainer.setVisibility(View.GONE);

        // bottom sheet with the ad header as custom view; built now, shown on back press
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        CFAlertDialog.DialogParams params = builder.params;
        params.dialogStyle = CFAlertDialog.CFAlertStyle.BOTTOM_SHEET;
        params.headerView = view;
        params.headerViewId = -1;
        params.title = "Exit Dialog";
        params.message = "Are You Want to Exit?";
        // Not cancelable, so the user answers through the Yes or No buttons.
        params.cancelable = false;
        builder.addButton("Yes", Color.WHITE, Color.RED, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new ExitYesListener(this));
        builder.addButton("No", Color.WHITE, Color.GREEN, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new ExitNoListener(this));
        // The stored builder is what onBackPressed uses; it calls create() again each time it
        // shows the dialog.
        exitDialog = builder;
        builder.create();
    }

    /**
     * Builds, without showing, the dialog that asks to install the keyboard package, with a
     * preview image fetched from a folder next to the privacy page.
     */
    public final void showInstallDialog() {
        final View view = View.inflate(getApplicationContext(), R.layout.jt_play_header, null);
        ImageView iv_play = view.findViewById(R.id.playImage);
        String baseurl = getResources().getString(R.string.privacy_url);
        // Keeps everything up to and including the last slash. For example "a/b/privacy.html"
        // becomes "a/b/", giving "a/b/InstallPkg/" plus the package and ".webp". With no slash,
        // lastIndexOf gives -1, the base is empty and the URL starts with "InstallPkg/".
        baseurl = baseurl.substring(0, baseurl.lastIndexOf("/") + 1);
        // The package is resolved once, when the dialog is built in onCreate, so the image shows
        // the package chosen at that moment.
        String imageUrl = baseurl + "InstallPkg/" + getCurrentPackage() + ".webp";
        // loads the preview image of the package to install
        Glide.with(this).load(imageUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.currentkeyboard)).into(iv_play);
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        CFAlertDialog.DialogParams params = builder.params;
        params.dialogStyle = CFAlertDialog.CFAlertStyle.BOTTOM_SHEET;
        params.headerView = view;
        params.headerViewId = -1;
        params.title = "Install Main Keyboard";
        params.message = "Install our main keyboard to apply this plug in theme.";
        params.cancelable = false;
        builder.addButton("INSTALL", Color.WHITE, Color.RED, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new InstallListener(this));
        builder.addButton("CANCEL", Color.WHITE, Color.GREEN, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new InstallCancelListener(this));
        installDialog = builder;
        builder.create();

    }

    /**
     * super.onBackPressed is never called, so the back key itself never closes the screen here. It
     * either hides the overlay or shows a fresh exit dialog, and any exception from create or show
     * is ignored.
     */
    @Override
    public void onBackPressed() {
        if (loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.GONE);
            showThemeAds();
        } else {
            try {
                CFAlertDialog.Builder exit = exitDialog;
                if (exit != null) {
                    exit.create().show();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The order of steps matters: preferences and adManager are set up before the dialogs are
     * built and before ads are scheduled, because those steps read them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Published before the views exist; onDestroy clears it only if it still points to this
        // instance.
        instance = this;
        setContentView(R.layout.jt_activity_main);
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.pref_edit = this.pref.edit();
        adManager = new AdManager(getApplicationContext());
        this.toolbar = findViewById(R.id.toolbar);
        this.drawer = findViewById(R.id.drawer);
        this.navView = findViewById(R.id.nav_view);
        this.navView.clearAnimation();
        this.navView.setItemIconTintList(null);
        this.navView.setNavigationItemSelectedListener(this);
        this.navView.getMenu().findItem(R.id.nav_home).getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.navView.getMenu().findItem(R.id.nav_shareapp).getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.navView.getMenu().findItem(R.id.nav_rateus).getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.navView.getMenu().findItem(R.id.nav_privacy).getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer_menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.drawer.setTouchMode(1);
        // pickerHelper and themeApplier are fields of the base class; themeApplier gets the
        // callback from createThemeCallback.
        pickerHelper = JTPickerHelperFactory.getPickerHelper(this);
        themeApplier = new ThemeApplier(this, createThemeCallback());

        applyThemeText = findViewById(R.id.txt_apply_theme);
        setWallText = findViewById(R.id.txt_set_wall);
        loadingLayout = findViewById(R.id.rl_loading);
        loadAnim = findViewById(R.id.load_anim);
        doneButton = findViewById(R.id.btn_done);
        doneAnim = findViewById(R.id.done_anim);
        // The done button and done animation stay hidden until a theme is applied.
        doneButton.setVisibility(View.GONE);
        doneAnim.setVisibility(View.GONE);

        ImageView iv_mobile = findViewById(R.id.iv_mobile);
        Glide.with(this).load(R.drawable.mobile).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_mobile);
        applyThemeText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View v) {
                // The label text works as the state: once it reads "Theme Applied", a click opens
                // the share screen and posts the GIF reward ad instead of applying again.
                if (applyThemeText.getText().equals("Theme Applied")) {
                    Intent i = new Intent(JTMainActivity.this, JTShareActivity.class);
                    startActivity(i);
                    showGifRewardAds();
                } else {
                    // The steps are checked in this order: if the package is not installed, the
                    // install dialog shows; if it is installed but not enabled, its launcher
                    // opens; if it is enabled but not the default, the system input method picker
                    // opens; if it is both, the theme is applied.
                    if (isPackageInstalled(getCurrentPackage())) {
                        if (isKeyboardEnabled() && isDefaultKeyboard()) {

                            // Applied without opening the keyboard app, and with a null argument.
                            themeApplier.options.setOpenApp(false);
                            themeApplier.applyTheme(null);

                            // "ArtNative" picks the interstitial scheduler. In "both" mode
                            // "testFullAds" flips each time: false sends this call to AdMob and
                            // stores true, so the next apply uses the fb scheduler.
                            if (pref.getString("ArtNative", "admob").equals("admob"))
                                adManager.scheduleAdMobInterstitial(JTMainActivity.this, getApplicationContext());
                            else
                            if (pref.getString("ArtNative", "admob").equals("fb"))
                                adManager.scheduleFbInterstitial(JTMainActivity.this, getApplicationContext());
                            else
                            if (pref.getString("ArtNative", "admob").equals("both"))
                            {
                                if (pref.getBoolean("testFullAds", false)) {
                                    pref_edit.putBoolean("testFullAds", false);
                                    adManager.scheduleFbInterstitial(JTMainActivity.this, getApplicationContext());
                                } else {
                                    adManager.scheduleAdMobInterstitial(JTMainActivity.this, getApplicationContext());
                                    pref_edit.putBoolean("testFullAds", true);
                                }
                                pref_edit.apply();
                                pref_edit.commit();
                            }
                            // The overlay now shows the done animation in place of the loading
                            // animation; DoneAnimListener handles the animation's events.
                            loadAnim.setVisibility(View.GONE);
                            doneAnim.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.VISIBLE);
                            doneAnim.playAnimation();
                            doneAnim.addAnimatorListener(new DoneAnimListener(JTMainActivity.this));
                        } else if (!isKeyboardEnabled()) {
                            Intent intent = new Intent();
                            // The target activity class name is the package name followed by a
                            // suffix from resources. For example, package "p" and suffix ".S" give
                            // "p.S" in package "p".
                            intent.setComponent(new ComponentName(getCurrentPackage(), getCurrentPackage() + getResources().getString(R.string.mainAppLauncherPackage)));
                            // The keyboard app starts in a fresh task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (!isDefaultKeyboard()) {
                            Context mContext = JTMainActivity.this;
                            InputMethodManager imeManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imeManager != null) {
                                imeManager.showInputMethodPicker();
                            } else {
                                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        try {
                            CFAlertDialog.Builder install = installDialog;
                            if (install != null) {
                                install.create().show();
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
            }
        });
        // Sends the live-wallpaper change action with JTWallpaper as the preselected component,
        // then posts the GIF reward ad.
        setWallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(JTMainActivity.this, JTWallpaper.class));
                startActivity(intent);
                showGifRewardAds();
            }
        });
        // Opens the share screen and hides the overlay, so a later back press shows the exit
        // dialog again.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(JTMainActivity.this, JTShareActivity.class);
                startActivity(i);
                loadingLayout.setVisibility(View.GONE);
            }
        });
        // swallows clicks so the views behind the loading overlay stay untouched
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Main-screen interstitials are scheduled only when "isFirstAdsLoad" is true.
        // "ThemeNative" picks the ad method, and in "both" mode "testMainFullAds" flips on each
        // onCreate.
        if (pref.getBoolean("isFirstAdsLoad", false)) {
            if (pref.getString("ThemeNative", "admob").equals("admob"))
                adManager.scheduleAdMobInterstitial(JTMainActivity.this, getApplicationContext());
            else
            if (pref.getString("ThemeNative", "admob").equals("fb"))
                adManager.scheduleFbInterstitial(JTMainActivity.this, getApplicationContext());
            else
            if (pref.getString("ThemeNative", "admob").equals("both"))
            {
                if (pref.getBoolean("testMainFullAds", false)) {
                    pref_edit.putBoolean("testMainFullAds", false);
                    adManager.scheduleFbInterstitial(JTMainActivity.this, getApplicationContext());
                } else {
                    adManager.scheduleAdMobInterstitial(JTMainActivity.this, getApplicationContext());
                    pref_edit.putBoolean("testMainFullAds", true);
                }
                pref_edit.apply();
                pref_edit.commit();
            }
        }

        // The loading animation's events go to LoadAnimListener.
        loadAnim.addAnimatorListener(new LoadAnimListener(JTMainActivity.this));

        // Built at once, so the first back press has a dialog ready.
        showExitDialog();

        // Unlike the other keys, "GifReward" set to "both" calls both schedulers here instead of
        // taking turns; the turns happen later in showGifRewardAds.
        if (pref.getString("GifReward", "admob").equals("admob"))
            adManager.scheduleAdMobInterstitial(this, getApplicationContext());
        else
        if (pref.getString("GifReward", "admob").equals("fb"))
            adManager.scheduleFbInterstitial(JTMainActivity.this, getApplicationContext());
        else
        if (pref.getString("GifReward", "admob").equals("both")) {
            adManager.scheduleFbInterstitial(JTMainActivity.this, getApplicationContext());
            adManager.scheduleAdMobInterstitial(this, getApplicationContext());
        }
        // Built last; it calls getCurrentPackage, which needs pref already set.
        showInstallDialog();
    }

    /**
     * Returns a ThemeCallback that overrides nothing, so ThemeApplier gets the interface's own
     * behaviour.
     */
    public ThemeCallback createThemeCallback() {
        return new ThemeCallback() {
        };
    }

    /**
     * Saves "com.keyboard.wallpaper_applied" as true the first time this instance is told about
     * it; later calls do nothing.
     */
    @Override
    public void onWallpaperApplied() {
        if (!wallpaperApplied) {
            wallpaperApplied = true;
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putBoolean("com.keyboard.wallpaper_applied", true)
                    .apply();
        }
    }

    /**
     * Searches the text form of the enabled input method list for the current package name, so it
     * is a substring check on that text, not a match on each entry.
     */
    public boolean isKeyboardEnabled() {
        return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString().contains(getCurrentPackage());
    }

    /**
     * Takes the package part of the default input method's flattened component name and tests it
     * with String.matches, using the current package name as the pattern.
     */
    public boolean isDefaultKeyboard() {
        return ComponentName.unflattenFromString(Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)).getPackageName().matches(getCurrentPackage());
    }

    /**
     * Resolves the package in this order. "CurrPkg" missing or "noPkg" gives the main app package
     * from resources. Otherwise it returns "CurrPkg" if that package is installed, else the first
     * installed of "InPkg1" to "InPkg4", else "CurrPkg" even when it is not installed. For
     * example: CurrPkg "x" is not installed, InPkg1 is not installed, and InPkg2 "y" is installed,
     * so the result is "y".
     */
    public String getCurrentPackage() {
        if (pref.getString("CurrPkg", "noPkg").equals("noPkg")) {
            return getResources().getString(R.string.mainAppPackage);
        }
        if (isPackageInstalled(pref.getString("CurrPkg", "noPkg"))) {
            return pref.getString("CurrPkg", "noPkg");
        }
        if (isPackageInstalled(pref.getString("InPkg1", "noPkg"))) {
            return pref.getString("InPkg1", "noPkg");
        }
        if (isPackageInstalled(pref.getString("InPkg2", "noPkg"))) {
            return pref.getString("InPkg2", "noPkg");
        }
        if (isPackageInstalled(pref.getString("InPkg3", "noPkg"))) {
            return pref.getString("InPkg3", "noPkg");
        }
        if (isPackageInstalled(pref.getString("InPkg4", "noPkg"))) {
            return pref.getString("InPkg4", "noPkg");
        }
        return pref.getString("CurrPkg", "noPkg");
    }

    /**
     * Returns true when the package manager returns info for the name, and false when it throws
     * NameNotFoundException.
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Runs when the back key hides the overlay. "ThemeNative" picks the task to post, gated by
     * "isFirstAdsLoad". In "both" mode it flips "testMainFullAds1", a different key from the one
     * onCreate uses, so the two take turns on their own.
     */
    public final void showThemeAds() {
        if (pref.getBoolean("isFirstAdsLoad", false)) {
            if (pref.getString("ThemeNative", "admob").equals("admob"))
                adManager.postAdMobTask();
            else
            if (pref.getString("ThemeNative", "admob").equals("fb"))
                adManager.postFbTask();
            else
            if (pref.getString("ThemeNative", "admob").equals("both"))
            {
                if (pref.getBoolean("testMainFullAds1", false)) {
                    pref_edit.putBoolean("testMainFullAds1", false);
                    adManager.postFbTask();
                } else {
                    adManager.postAdMobTask();
                    pref_edit.putBoolean("testMainFullAds1", true);
                }
                pref_edit.apply();
                pref_edit.commit();
            }
        }
    }

    /**
     * Returns true for every item, including IDs not listed here, so the event always counts as
     * handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            drawer.closeMenu();
        } else if (id == R.id.nav_shareapp) {
            JTShareActivity.shareApp(this);
        } else if (id == R.id.nav_rateus) {
            // Without a market app the store's web page opens instead.
            JTAppUtils.openPlayStore(this, JTAppUtils.MARKET_PREFIX + getPackageName(), null);
        } else if (id == R.id.nav_privacy) {
            startActivity(new Intent(this, JTPrivacyPolicyActivity.class));
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the package-install service as this activity is destroyed.
        JTPackageInstalledEventService.stopMonitoring(this);
        // The statics let go of this activity and its dialogs, unless a newer one holds them.
        if (instance == this) {
            instance = null;
            exitDialog = null;
            installDialog = null;
        }
    }

    /**
     * Posts the GIF reward ad task chosen by "GifReward". In "both" mode it takes turns through
     * "GifRewardAds1": false posts the AdMob task and stores true, so the next call posts the fb
     * task.
     */
    public final void showGifRewardAds() {
        if (pref.getString("GifReward", "admob").equals("admob"))
            adManager.postAdMobTask();
        else
        if (pref.getString("GifReward", "admob").equals("fb"))
            adManager.postFbTask();
        else
        if (pref.getString("GifReward", "admob").equals("both"))
        {
            if (pref.getBoolean("GifRewardAds1", false)) {
                pref_edit.putBoolean("GifRewardAds1", false);
                adManager.postFbTask();
            } else {
                adManager.postAdMobTask();
                pref_edit.putBoolean("GifRewardAds1", true);
            }
            pref_edit.apply();
            pref_edit.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Object getSetting(String key, Object defaultValue) {
        return null;
    }

    @Override
    public void onThemeSelected(Object data) {
    }

    @Override
    public void onThemeFailed(Object data) {
    }

    @Override
    public void onThemeApplied(Object data) {
    }

    @Override
    public void onThemeReset() {
    }
}
