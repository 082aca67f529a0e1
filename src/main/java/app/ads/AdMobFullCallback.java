/*
 * Full-screen callback attached to each loaded AdMob interstitial. Every outcome clears the static
 * loading flag so a new request may start. Dismissal also clears pending and asks the owning
 * AdManager, with the stored context, for the next interstitial.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdMobFullCallback extends FullScreenContentCallback {
    public final AdManager owner;
    public final Context context;

    public AdMobFullCallback(AdManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.adMobFullLoading = false;
        AdManager.adMobFullPending = false;
        owner.loadAdMobInterstitial(context);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.adMobFullLoading = false;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.adMobFullLoading = false;
    }
}
