/*
 * Renders an Audience Network native ad into the adContainer of an AdBinding once loading
 * finishes, using the loader's context and height. NativeAdLoader attaches this listener when the
 * fallback native network is Fan. Clicks, impressions, media downloads and errors are ignored.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import app.databinding.AdBinding;

public final class FbNativeAdListener implements NativeAdListener {
    public final AdBinding binding;
    public final InterstitialAdLoader loader;
    public final NativeAd nativeAd;

    public FbNativeAdListener(InterstitialAdLoader interstitialAdLoader, NativeAd nativeAd2, AdBinding adBinding) {
        this.loader = interstitialAdLoader;
        this.nativeAd = nativeAd2;
        this.binding = adBinding;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        View render = NativeAdView.render(this.loader.context, this.nativeAd);
        FrameLayout frameLayout = this.binding.adContainer;
        // Clears old content so that a successful load leaves one ad view in the container.
        frameLayout.removeAllViews();
        // -1 makes the ad fill the container's width; the height is the loader's height field,
        // 1000 by default.
        frameLayout.addView(render, new ViewGroup.LayoutParams(-1, this.loader.height));
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }
}
