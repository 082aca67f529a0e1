/*
 * Loads and places banner, interstitial and native ads from two ad networks. Each one is gated by
 * connectivity and by show flags and unit ids read from the default shared preferences, which
 * RemoteConfigHandler fills. Each loader either fills the given RelativeLayout on success, or
 * clears, empties and hides it on failure or when disabled. Interstitial state lives in static
 * fields shared by every instance: a loading flag blocks duplicate requests, and a pending flag
 * marks a failed load for the schedule methods or show runnables to retry. Showing is a two-step
 * order: schedule* builds the task, then post* runs it on the main looper.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.util.client.AdsLogger;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdClientFactory;
import com.google.android.gms.internal.ads.AdClientSingletons;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdLoaderBuilderCreator;
import com.google.android.gms.internal.ads.AdLoaderSettings;
import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.InternalAdLoader;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

import app.utils.NetworkUtils;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;

public class AdManager {

    /**
     * Set true when a Facebook interstitial request starts and reset only on dismissal or when a
     * pending failure is retried, so while it stays true loadFbInterstitial does nothing.
     */
    public static boolean fbFullLoading;
    /**
     * Set by a Facebook load error and cleared by a successful load; scheduleFbInterstitial and
     * FbTaskRunnable check it to clear both flags and request again.
     */
    public static boolean fbFullPending;
    /**
     * Latest Facebook interstitial object; each new request replaces it, so a show always acts on
     * the most recent request, loaded or not.
     */
    public static InterstitialAd fbInterstitial;
    /**
     * Set when an AdMob request starts and cleared on load failure, show, failed show and
     * dismissal, but not on a successful load, so a loaded, unshown ad blocks further requests.
     */
    public static boolean adMobFullLoading;
    /**
     * Marks a failed AdMob load; scheduleAdMobInterstitial and AdMobTaskRunnable use it to reset
     * both flags and reload.
     */
    public static boolean adMobFullPending;
    /**
     * Ready AdMob interstitial, or null after a failed load; AdMobTaskRunnable shows it only when
     * non-null.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;

    /**
     * postAdMobTask posts whatever adMobTask holds at that moment, so scheduleAdMobInterstitial
     * must have set the task first.
     */
    public Handler adMobHandler;
    public Runnable adMobTask;
    public SharedPreferences prefs;
    /**
     * Same pairing for Facebook: scheduleFbInterstitial sets fbTask before postFbTask posts it.
     */
    public Handler fbHandler;
    public Runnable fbTask;
    /**
     * Kept as a field so the AdMob native failure listener and the disabled branch hide the same
     * container that was passed in.
     */
    public RelativeLayout nativeContainer;
    public NativeAdView nativeAdView;
    /**
     * Starts true and turns false only when the AdMob native request fails.
     */
    public boolean nativeVisible;

    /**
     * All later flag and unit-id reads go through these default preferences, so values committed
     * by the splash config are visible here.
     */
    public AdManager(Context context) {
        nativeVisible = true;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The AdMob banner gets the stored unit id, falling back to the bundled resource. It joins the
     * container only in onAdLoaded, which replaces any earlier children. top picks parent-top or
     * parent-bottom alignment, always centred horizontally. When offline or when isABannerShow is
     * false, the container is hidden instead.
     */
    public void loadAdMobBanner(Context context, final RelativeLayout container, com.google.android.gms.ads.AdSize adSize, boolean top) {
        if (NetworkUtils.isNetworkAvailable(context) && prefs.getBoolean("isABannerShow", false)) {
            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdUnitId(prefs.getString("ABanner", context.getResources().getString(R.string.Ad_banner)));
            adView.setAdSize(adSize);
            final AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errCode) {
                    // GONE, rather than INVISIBLE, collapses the container so it takes no layout
                    // space.
                    container.setBackgroundColor(0);
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdLoaded() {
                    container.removeAllViews();
                    container.addView(adView);
                }
            });
            adView.loadAd(request);

            // The view is attached only later in onAdLoaded, so these params are in place before
            // it joins the container.
            RelativeLayout.LayoutParams adParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (top) {
                adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adView.setLayoutParams(adParams);
        } else {
            container.setBackgroundColor(0);
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one AdMob interstitial unless adMobFullLoading shows a request in flight or a
     * loaded ad waiting. On success the ad is stored statically with a callback that reloads after
     * dismissal. On failure the slot is emptied and marked pending, so a later schedule or show
     * retries.
     */
    public void loadAdMobInterstitial(final Context context) {
        if (NetworkUtils.isNetworkAvailable(context) && prefs.getBoolean("isAFullShow", false) && !adMobFullLoading) {
            adMobFullLoading = true;

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    context,
                    prefs.getString("AFull", context.getResources().getString(R.string.Ad_full)),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            adMobInterstitial = interstitialAd;
                            // The callback keeps this manager and context so that dismissal can
                            // call loadAdMobInterstitial again.
                            adMobInterstitial.setFullScreenContentCallback(new AdMobFullCallback(AdManager.this, context));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError errCode) {
                            // Loading is cleared and pending set, so a direct call can reload at
                            // once, and the schedule and show paths reset both flags before
                            // reloading.
                            adMobInterstitial = null;
                            adMobFullLoading = false;
                            adMobFullPending = true;
                        }
                    });
        }
    }

    /**
     * Builds a native ad loader from the SDK's lower-level builder classes, using the stored unit
     * id. It attaches a failure listener that hides the container, then sends one request. A
     * RemoteException while attaching a listener is logged and skipped, so loading goes on without
     * that listener.
     */
    public void loadAdMobNative(Context context, Activity activity, RelativeLayout container, boolean fallback) {
        nativeContainer = container;
        if (NetworkUtils.isNetworkAvailable(context) && prefs.getBoolean("isANativeShow", false)) {
            String id = prefs.getString("ANative", context.getResources().getString(R.string.Ad_native));
            Preconditions.checkNotNull(context, "context cannot be null");
            AdClientFactory clientFactory = AdClientSingletons.INSTANCE.clientFactory;
            MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
            AdLoaderBuilder loaderBuilder = new AdLoaderBuilderCreator(clientFactory, context, id, adapterCreator).create(context, false);
            OnNativeAdLoadedListener loadedListener = new OnNativeAdLoadedListener() {
            };
            try {
                loaderBuilder.addNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(loadedListener));
            } catch (RemoteException e) {
                AdsLogger.warn("Failed to add google native ad listener", e);
            }
            com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errCode) {
                    // Also records that no native ad is showing.
                    nativeVisible = false;
                    nativeContainer.setBackgroundColor(0);
                    nativeContainer.removeAllViews();
                    nativeContainer.setVisibility(View.GONE);
                }
            };
            try {
                loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdsLogger.warn("Failed to set AdListener.", e);
            }
            AdLoader nativeAdLoader;
            try {
                nativeAdLoader = new AdLoader(context, loaderBuilder.build(), AdRequestConverter.INSTANCE);
            } catch (RemoteException e) {
                AdsLogger.error("Failed to build AdLoader.", e);
                // If building fails, a loader wrapping default settings is used instead, so the
                // load call below still has a target and logs its own error.
                AdLoaderSettings stubLoader = new AdLoaderSettings();
                nativeAdLoader = new AdLoader(context, new InternalAdLoader(stubLoader), AdRequestConverter.INSTANCE);
            }
            InternalAdRequestBuilder builder = new InternalAdRequestBuilder();
            // The request carries this device id in its test-device list.
            builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            InternalAdRequest adRequest = new InternalAdRequest(builder);
            try {
                // The request is converted to the loader's internal form before loading.
                nativeAdLoader.loader.loadAd(nativeAdLoader.requestConverter.convert(nativeAdLoader.context, adRequest));
            } catch (RemoteException e) {
                AdsLogger.error("Failed to load ad.", e);
            }
        } else {
            // Offline or disabled: the container stored above is hidden.
            nativeContainer.setBackgroundColor(0);
            nativeContainer.removeAllViews();
            nativeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the AdMob show task for postAdMobTask, and if the last load failed, resets both
     * flags and requests again. Offline it leaves adMobTask as it was; any exception is swallowed.
     */
    public void scheduleAdMobInterstitial(Activity activity, Context context) {
        try {
            if (NetworkUtils.isNetworkAvailable(context)) {
                adMobTask = new AdMobTask(this, activity, context);

                if (adMobFullPending) {
                    adMobFullLoading = false;
                    adMobFullPending = false;
                    loadAdMobInterstitial(context);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The Facebook banner is added to the container at once, using the application context.
     * RelativeLayout.addView assigns it RelativeLayout params, which the cast below relies on to
     * add the top or bottom rule.
     */
    public void loadFbBanner(Context context, final RelativeLayout container, boolean top, AdSize adSize) {
        if (NetworkUtils.isNetworkAvailable(context) && prefs.getBoolean("isFBannerShow", false)) {
            try {
                AdView adView = new AdView(context.getApplicationContext(),
                        prefs.getString("FBanner", context.getResources().getString(R.string.f_banner)), adSize);
                container.addView(adView);
                RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
                if (top) {
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else {
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError errCode) {
                        // A load error collapses the container the same way as the disabled
                        // branch.
                        container.setBackgroundColor(0);
                        container.removeAllViews();
                        container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
                // Setting the edited params back requests a layout, so the alignment rule takes
                // effect.
                adView.setLayoutParams(adParams);
            } catch (Exception ignored) {
            }
        } else {
            container.setBackgroundColor(0);
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a fresh Facebook interstitial and loads it unless fbFullLoading is set. Unlike the
     * AdMob path, an error only sets pending and leaves loading true. Only scheduleFbInterstitial,
     * FbTaskRunnable or a dismissal can start the next request.
     */
    public void loadFbInterstitial(final Context context) {
        if (NetworkUtils.isNetworkAvailable(context) && prefs.getBoolean("isFFullShow", false) && !fbFullLoading) {
            fbFullLoading = true;
            fbInterstitial = new InterstitialAd(context,
                    prefs.getString("FFull", context.getResources().getString(R.string.f_full)));
            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    fbFullPending = false;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    fbFullPending = true;
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // After dismissal both flags reset and the next interstitial is requested at
                    // once with the same context.
                    fbFullLoading = false;
                    fbFullPending = false;
                    loadFbInterstitial(context);
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(listener).build());
        }
    }

    /**
     * Prepares the Facebook show task for postFbTask and retries a pending failed load by
     * resetting both flags first; offline it changes nothing.
     */
    public void scheduleFbInterstitial(Activity activity, Context context) {
        try {
            if (NetworkUtils.isNetworkAvailable(context)) {
                fbTask = new FbTask(this, activity, context);

                if (fbFullPending) {
                    fbFullLoading = false;
                    fbFullPending = false;
                    loadFbInterstitial(context);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Each call creates a new main-looper handler and posts adMobTask with a 1 ms delay; the task
     * then forwards to the activity's UI thread.
     */
    public void postAdMobTask() {
        try {
            adMobHandler = new Handler(Looper.getMainLooper());
            adMobHandler.postDelayed(adMobTask, 1);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as postAdMobTask, for fbTask.
     */
    public void postFbTask() {
        try {
            fbHandler = new Handler(Looper.getMainLooper());
            fbHandler.postDelayed(fbTask, 1);
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads a Facebook native ad. On load it renders the SDK template view into the container,
     * full width, replacing earlier children. On error, if isFailLoad is true it falls back to
     * loadAdMobNative with the same container; otherwise it hides the container.
     */
    public void loadFbNative(Context context, Activity activity, final RelativeLayout container) {
        if (NetworkUtils.isNetworkAvailable(context) && prefs.getBoolean("isFNativeShow", false)) {
            final NativeAd fbNativeAd = new NativeAd(context,
                    prefs.getString("FNative", context.getResources().getString(R.string.f_native)));
            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    if (prefs.getBoolean("isFailLoad", false)) {
                        loadAdMobNative(context, activity, container, false);
                    } else {
                        container.setBackgroundColor(0);
                        container.removeAllViews();
                        container.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    container.removeAllViews();
                    View fbNativeAdView = com.facebook.ads.NativeAdView.render(activity, fbNativeAd);
                    // LayoutParams sizes are pixels, so the ad is 800 px high whatever the screen
                    // density.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            800);
                    container.addView(fbNativeAdView, layoutParams);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };
            // Request an ad
            fbNativeAd.loadAd(
                    fbNativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } else {
            // Offline or disabled: hide the container.
            container.setBackgroundColor(0);
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }
}
