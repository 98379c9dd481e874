/*
 * Loads an Audience Network interstitial and shows it behind a progress dialog. It also holds the
 * context, placements and height that the Facebook native listeners and NativeAdLoader read. The
 * InterstitialAd is built lazily from adConfig on first access, so adConfig must be set before
 * getInterstitialAd or loadInterstitial is first called. Later changes to adConfig do not reach an
 * ad that is already built. loadInterstitial shows the ad as soon as it loads and reports false to
 * the caller on error or dismissal.
 */
package ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.model.AdModel;
import e.a.a.ui.ProgressDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterstitialAdLoader {
    /**
     * Placement source: interstitial feeds the lazy ad and nativeAd feeds NativeAdLoader's
     * Facebook native requests. When this is null, a null placement id is passed.
     */
    public AdModel adConfig;
    public final Context context;
    public final Lazy interstitialLazy = LazyKt.lazy(new InterstitialAdFactory());
    /**
     * Pixel height used for rendered native ads; both Facebook native listeners read it.
     */
    public int height = 1000;

    public InterstitialAdLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    // Creates the interstitial with the current placement on first access.
    final class InterstitialAdFactory extends Lambda implements Function0 {
        InterstitialAdFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            AdModel config = InterstitialAdLoader.this.adConfig;
            return new InterstitialAd(InterstitialAdLoader.this.context, config != null ? config.interstitial : null);
        }
    }

    public final void loadInterstitial(final ProgressDialogFragment progressDialogFragment, final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(progressDialogFragment, "loadingAlertDialog");
        Intrinsics.checkNotNullParameter(callback, "callback");
        InterstitialAdListener listener = new InterstitialAdListener() {

            @Override // com.facebook.ads.AdListener
            public void onAdClicked(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onAdLoaded(Ad ad) {
                progressDialogFragment.dismiss();
                // getInterstitialAd returns the same lazily built instance that was loaded, so
                // show acts on the ad that just loaded.
                InterstitialAdLoader.this.getInterstitialAd().show();
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onError(Ad ad, AdError adError) {
                progressDialogFragment.dismiss();
                callback.invoke(false);
            }

            @Override // com.facebook.ads.AdListener
            public void onLoggingImpression(Ad ad) {
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDismissed(Ad ad) {
                progressDialogFragment.dismiss();
                callback.invoke(false);
            }
        };
        getInterstitialAd().loadAd(getInterstitialAd().buildLoadAdConfig().withAdListener(listener).build());
    }

    public final InterstitialAd getInterstitialAd() {
        return (InterstitialAd) this.interstitialLazy.getValue();
    }
}
