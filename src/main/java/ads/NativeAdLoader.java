/*
 * Listens to a Google Mobile Ads native load and, when it fails, falls back to another network
 * chosen by the stored ad rule. Fan requests an Audience Network native ad through the manager's
 * fanAds, and MoPub requests a MoPub native ad through mopubAds. Any other or missing value does
 * nothing. Either fallback renders into the same AdBinding container, and successful loads are
 * only logged.
 */
package ads;

import android.util.Log;

import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.facebook.ads.NativeAdListener;
import com.quasavel.modmcpemaster.mcpeaddons.R;
import com.quasavel.modmcpemaster.model.AdRule;
import com.quasavel.modmcpemaster.model.AdType;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import app.model.AdModel;
import app.databinding.AdBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NativeAdLoader extends AdListener {
    public final AdBinding binding;
    public final AdManager manager;

    public NativeAdLoader(AdManager adManager, AdBinding adBinding) {
        this.manager = adManager;
        this.binding = adBinding;
    }

    @Override // AdListener
    public void onAdClicked() {
    }

    @Override // AdListener
    public void onAdClosed() {
    }

    @Override // AdListener
    public void onAdFailedToLoad(LoadAdError error) {
        // The rule is read from the manager's stored prefs at failure time, so a changed rule
        // affects the next failure without recreating this listener.
        AdRule adRule = this.manager.configPrefs.getAdRule();
        String str = null;
        String nativeBackup = adRule != null ? adRule.getNativeBackup() : null;
        // nativeBackup is compared with the enum constant names, so it must match Fan or MoPub
        // exactly, including case. A null rule or null backup matches neither branch.
        if (Intrinsics.areEqual(nativeBackup, AdType.Fan.name())) {
            InterstitialAdLoader interstitialAdLoader = this.manager.fanAds;
            AdBinding adBinding = this.binding;
            Objects.requireNonNull(interstitialAdLoader);
            Intrinsics.checkNotNullParameter(adBinding, "adBinding");
            AdModel adConfig = interstitialAdLoader.adConfig;
            // A null adConfig gives the native ad a null placement id.
            com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(interstitialAdLoader.context, adConfig != null ? adConfig.nativeAd : null);
            NativeAdListener nativeAdListener = new FbNativeAdListener(interstitialAdLoader, nativeAd, adBinding);
            NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig = nativeAd.buildLoadAdConfig();
            // The load is built with this listener attached and with caching requested for all
            // media types.
            nativeAd.loadAd(buildLoadAdConfig.withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        } else if (Intrinsics.areEqual(nativeBackup, AdType.MoPub.name())) {
            MoPubInterstitialLoader moPubInterstitialLoader = this.manager.mopubAds;
            AdBinding adBinding2 = this.binding;
            Objects.requireNonNull(moPubInterstitialLoader);
            Intrinsics.checkNotNullParameter(adBinding2, "adBinding");
            // The logger is wrapped in an ObjectRef, and the load listener reads it from there
            // when the ad arrives.
            Ref.ObjectRef<NativeEventLogger> eventLoggerRef = new Ref.ObjectRef<>();
            eventLoggerRef.element = new NativeEventLogger();
            MoPubNativeLoadListener moPubNativeLoadListener = new MoPubNativeLoadListener(moPubInterstitialLoader, eventLoggerRef, adBinding2);
            AdModel adModel = moPubInterstitialLoader.config;
            MoPubNative moPubNative = null;
            // Without a config or native id, no MoPubNative is created, no renderer is registered
            // and no request is made, yet the loading line is still logged.
            if (!(adModel == null || (str = adModel.nativeAd) == null)) {
                moPubNative = new MoPubNative(moPubInterstitialLoader.context, str, moPubNativeLoadListener);
            }
            ViewBinder build = new ViewBinder.Builder(R.layout.mopub_native_item).mainImageId(R.id.native_main_image).iconImageId(R.id.native_icon_image).titleId(R.id.native_title).textId(R.id.native_text).privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build();
            Intrinsics.checkNotNullExpressionValue(build, "ViewBinder.Builder(R.lay…\n                .build()");
            MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(build);
            if (moPubNative != null) {
                // The renderer is registered before makeRequest, so it is in place when the result
                // comes back.
                moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
            }
            if (moPubNative != null) {
                moPubNative.makeRequest();
            }
            Log.d("MoPub", "Native ad is loading.");
        }
    }

    @Override // AdListener
    public void onAdImpression() {
    }

    @Override // AdListener
    public void onAdLoaded() {
        Log.d("ADS_MANAGER", "Native Ad loaded");
    }

    @Override // AdListener
    public void onAdOpened() {
    }
}
