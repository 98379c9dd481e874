/*
 * Handles MoPub rewarded ad events for one request. A successful load dismisses the progress
 * dialog and shows the ad for the rewarded id in the loader's config. A load or show error
 * dismisses the dialog and reports (false, true), and closing the ad reports (true, false).
 * Clicks, starts and completions are only logged, so the reward itself never reaches the callback.
 */
package ads;

import android.util.Log;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import java.util.Set;

import app.model.AdModel;
import e.a.a.ui.ProgressDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdCallback implements MoPubRewardedAdListener {
    /**
     * Called with (true, false) when the ad closes and with (false, true) on a load or show error;
     * the code passes no other pairs.
     */
    public final Function2<? super Boolean, ? super Boolean, Unit> callback;
    public final ProgressDialogFragment dialog;
    public final MoPubInterstitialLoader loader;

    public RewardedAdCallback(MoPubInterstitialLoader moPubInterstitialLoader, Function2<? super Boolean, ? super Boolean, Unit> callback, ProgressDialogFragment progressDialogFragment) {
        this.loader = moPubInterstitialLoader;
        this.callback = callback;
        this.dialog = progressDialogFragment;
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdClicked(String str) {
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        Log.d("MoPub", "Reward ad clicked.");
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdClosed(String str) {
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        Log.d("MoPub", "Reward ad closed.");
        // Close reports true whether or not onRewardedAdCompleted fired first, because completion
        // sets no state here.
        this.callback.invoke(true, false);
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdCompleted(Set<String> set, MoPubReward moPubReward) {
        Intrinsics.checkNotNullParameter(set, "adUnitIds");
        Intrinsics.checkNotNullParameter(moPubReward, "reward");
        Log.d("MoPub", "Reward ad completed.");
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdLoadFailure(String str, MoPubErrorCode moPubErrorCode) {
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        Intrinsics.checkNotNullParameter(moPubErrorCode, "errorCode");
        Log.d("MoPub", "Reward ad failure.");
        this.dialog.dismiss();
        this.callback.invoke(false, true);
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdLoadSuccess(String str) {
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        Log.d("MoPub", "Reward ad load success.");
        this.dialog.dismiss();
        // The ad shown is the id from the loader's current config, not the adUnitId passed in.
        // With no config or no rewarded id, nothing is shown and the callback is never invoked.
        AdModel adModel = this.loader.config;
        if (adModel != null) {
            String str2 = adModel.rewarded;
            if (str2 != null) {
                MoPubRewardedAds.showRewardedAd(str2);
            }
        }
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdShowError(String str, MoPubErrorCode moPubErrorCode) {
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        Intrinsics.checkNotNullParameter(moPubErrorCode, "errorCode");
        Log.d("MoPub", "Reward ad error.");
        this.dialog.dismiss();
        // Show failures take the same path as load failures, so the caller cannot tell the two
        // apart.
        this.callback.invoke(false, true);
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdStarted(String str) {
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        Log.d("MoPub", "Reward ad started.");
    }
}
