/*
 * Receives the result of a MoPub native request. On success it builds the ad view from the
 * mopub_native_item layout, hooks the event tracker held in the ref onto the ad, and places the
 * view alone in the given FrameLayout. Failures are only logged.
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MoPubFrameNativeListener implements MoPubNative.MoPubNativeNetworkListener {
    public final FrameLayout container;
    public final Ref.ObjectRef<NativeEventTracker> holder;
    public final MoPubInterstitialLoader loader;

    public MoPubFrameNativeListener(MoPubInterstitialLoader moPubInterstitialLoader, Ref.ObjectRef<NativeEventTracker> eventTrackerRef, FrameLayout frameLayout) {
        this.loader = moPubInterstitialLoader;
        this.holder = eventTrackerRef;
        this.container = frameLayout;
    }

    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        Intrinsics.checkNotNullParameter(nativeErrorCode, "errorCode");
        Log.d("MoPub", "Native ad failed to load with error: " + nativeErrorCode);
    }

    public void onNativeLoad(NativeAd nativeAd) {
        // The view is built before nativeAd is checked for null, using the loader's context.
        View adView = new AdapterHelper(this.loader.context, 0, 3).getAdView(null, null, nativeAd, new ViewBinder.Builder(R.layout.mopub_native_item).build());
        Intrinsics.checkNotNullExpressionValue(adView, "adapterHelper.getAdView(…build()\n                )");
        if (nativeAd != null) {
            // The tracker is read from the ObjectRef when the ad loads, so whatever the ref holds
            // at that moment receives the ad's click and impression events.
            nativeAd.setMoPubNativeEventListener((NativeEventTracker) this.holder.element);
            FrameLayout frameLayout = this.container;
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            Log.d("MoPub", "Native ad has loaded.");
            return;
        }
        // A null ad reaching this point throws a NullPointerException instead of leaving the
        // container unchanged.
        Intrinsics.throwNpe();
        throw null;
    }
}
