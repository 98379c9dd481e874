/*
 * Handles a MoPub native request that NativeAdLoader makes when MoPub is the fallback network. On
 * load it builds the ad view from the mopub_native_item layout and registers the NativeEventLogger
 * held in the ref for click and impression logging. It then replaces the contents of the binding's
 * adContainer with the new view. On failure it only logs the error code.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.quasavel.modmcpemaster.mcpeaddons.R;

import app.databinding.AdBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MoPubNativeLoadListener implements MoPubNative.MoPubNativeNetworkListener {
    public final AdBinding binding;
    public final Ref.ObjectRef<NativeEventLogger> holder;
    public final MoPubInterstitialLoader loader;

    public MoPubNativeLoadListener(MoPubInterstitialLoader moPubInterstitialLoader, Ref.ObjectRef<NativeEventLogger> eventLoggerRef, AdBinding adBinding) {
        this.loader = moPubInterstitialLoader;
        this.holder = eventLoggerRef;
        this.binding = adBinding;
    }

    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        Intrinsics.checkNotNullParameter(nativeErrorCode, "errorCode");
        Log.d("MoPub", "Native ad failed to load with error: " + nativeErrorCode);
    }

    public void onNativeLoad(NativeAd nativeAd) {
        // The view is built with the loader's context before nativeAd is checked for null.
        View adView = new AdapterHelper(this.loader.context, 0, 3).getAdView(null, null, nativeAd, new ViewBinder.Builder(R.layout.mopub_native_item).build());
        Intrinsics.checkNotNullExpressionValue(adView, "adapterHelper.getAdView(…build()\n                )");
        if (nativeAd != null) {
            nativeAd.setMoPubNativeEventListener((NativeEventLogger) this.holder.element);
            FrameLayout frameLayout = this.binding.adContainer;
            // Removing existing views first leaves only the new ad in the container.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            Log.d("MoPub", "Native ad has loaded.");
            return;
        }
        // A null ad ends in a NullPointerException rather than a silent return.
        Intrinsics.throwNpe();
        throw null;
    }
}
