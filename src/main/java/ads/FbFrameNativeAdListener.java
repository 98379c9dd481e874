/*
 * Fills a given FrameLayout with an Audience Network native ad once it loads. The loader supplies
 * the context and the target height, and the ad is rendered with the SDK's default NativeAdView
 * template. Clicks, impressions, media downloads and errors are ignored.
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

public final class FbFrameNativeAdListener implements NativeAdListener {
    public final FrameLayout container;
    public final InterstitialAdLoader loader;
    public final NativeAd nativeAd;

    public FbFrameNativeAdListener(InterstitialAdLoader interstitialAdLoader, NativeAd nativeAd2, FrameLayout frameLayout) {
        this.loader = interstitialAdLoader;
        this.nativeAd = nativeAd2;
        this.container = frameLayout;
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
        FrameLayout frameLayout = this.container;
        // Empties the container first, so a reload replaces the previous ad instead of stacking
        // views.
        frameLayout.removeAllViews();
        // Width -1 is MATCH_PARENT; the height in pixels comes from the loader, which is 1000
        // unless changed there.
        frameLayout.addView(render, new ViewGroup.LayoutParams(-1, this.loader.height));
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }
}
