package ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.model.AdModel;
import e.a.a.ui.ProgressDialogFragment;

/**
 * Facebook interstitial and native loader; other loaders use its context and height for native
 * views.
 */
public final class InterstitialAdLoader {
    public AdModel adConfig;
    public final Context context;
    /**
     * The interstitial is built on first access, so adConfig must be set before that; later
     * changes to the placement are not picked up.
     */
    public final k.d interstitialLazy = e.e.b.d.a.S0(new InterstitialAdFactory());
    /**
     * Height in pixels used for rendered native views; the width always fills the parent.
     */
    public int height = 1000;

    public InterstitialAdLoader(Context context) {
        k.t.b.k_2.f(context, "context");
        this.context = context;
    }

    // Creates the interstitial with the current placement on first access.
    final class InterstitialAdFactory extends k.t.b.l_2 implements k.t.a.a {
        InterstitialAdFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            AdModel config = InterstitialAdLoader.this.adConfig;
            return new InterstitialAd(InterstitialAdLoader.this.context, config != null ? config.interstitial : null);
        }
    }

    /**
     * Closes the loading dialog on every outcome; the callback gets false on error or dismissal,
     * and on success the ad is shown straight away.
     */
    public final void loadInterstitial(final ProgressDialogFragment progressDialogFragment, final k.t.a.l_2<? super Boolean, k.n_2> callback) {
        k.t.b.k_2.f(progressDialogFragment, "loadingAlertDialog");
        k.t.b.k_2.f(callback, "callback");
        InterstitialAdListener listener = new InterstitialAdListener() {

            @Override // com.facebook.ads.AdListener
            public void onAdClicked(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onAdLoaded(Ad ad) {
                progressDialogFragment.t0(false, false);
                InterstitialAdLoader.this.getInterstitialAd().show();
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onError(Ad ad, AdError adError) {
                progressDialogFragment.t0(false, false);
                callback.i(false);
            }

            @Override // com.facebook.ads.AdListener
            public void onLoggingImpression(Ad ad) {
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDismissed(Ad ad) {
                progressDialogFragment.t0(false, false);
                callback.i(false);
            }
        };
        // The same lazily built instance is used for both loading and showing, so calling this
        // again reloads that one ad object.
        getInterstitialAd().loadAd(getInterstitialAd().buildLoadAdConfig().withAdListener(listener).build());
    }

    public final InterstitialAd getInterstitialAd() {
        return (InterstitialAd) this.interstitialLazy.getValue();
    }
}
