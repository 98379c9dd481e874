/*
 * Tracks whether an app-open ad is on screen through the shared static AppOpenAds.isShowing flag.
 * When the ad is dismissed, it clears the owning AppOpenAds' spent ad and asks it to load a new
 * one.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quasavel.modmcpemaster.adskoss.AppOpenAds;

public final class AppOpenAdListener extends FullScreenContentCallback {
    public final AppOpenAds ads;

    public AppOpenAdListener(AppOpenAds appOpenAds) {
        this.ads = appOpenAds;
    }

    @Override // FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        AppOpenAds.isShowing = true;
    }

    @Override // FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        AppOpenAds appOpenAds = this.ads;
        // Clears the used ad reference before asking for a replacement, so the spent ad is not
        // kept.
        appOpenAds.appOpenAd = null;
        AppOpenAds.isShowing = false;
        appOpenAds.loadAppOpenAd();
    }

    @Override // FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
