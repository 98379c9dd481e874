/*
 * Logs each MoPub banner event under the MoPub tag and takes no other action: click, collapse,
 * expand, failure with its error code, and load. It keeps no state, so one instance can be
 * attached to several banners.
 */
package ads;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import kotlin.jvm.internal.Intrinsics;

public final class MoPubBannerListener implements MoPubView.BannerAdListener {
    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerClicked(MoPubView moPubView) {
        // Kotlin null checks in each callback throw before logging if the SDK passes a null banner
        // or error code.
        Intrinsics.checkNotNullParameter(moPubView, "banner");
        Log.d("MoPub", "Banner ad was clicked.");
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerCollapsed(MoPubView moPubView) {
        Intrinsics.checkNotNullParameter(moPubView, "banner");
        Log.d("MoPub", "Banner ad has collapsed.");
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerExpanded(MoPubView moPubView) {
        Intrinsics.checkNotNullParameter(moPubView, "banner");
        Log.d("MoPub", "Banner ad has expanded.");
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        Intrinsics.checkNotNullParameter(moPubView, "banner");
        Intrinsics.checkNotNullParameter(moPubErrorCode, "errorCode");
        Log.d("MoPub", "Banner ad failed to load with error:" + moPubErrorCode);
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerLoaded(MoPubView moPubView) {
        Intrinsics.checkNotNullParameter(moPubView, "banner");
        Log.d("MoPub", "Banner ad has loaded.");
    }
}
