package ads;

import android.util.Log;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import java.util.Set;

import app.model.AdModel;
import e.a.a.ui.ProgressDialogFragment;

/**
 * Rewarded ad listener. The callback's two flags are (closed, failed): a close sends (true,
 * false); a load or show error sends (false, true).
 */
public final class RewardedAdCallback implements MoPubRewardedAdListener {
    public final k.t.a.p<? super Boolean, ? super Boolean, k.n_2> callback;
    public final ProgressDialogFragment dialog;
    public final MoPubInterstitialLoader loader;

    public RewardedAdCallback(MoPubInterstitialLoader moPubInterstitialLoader, k.t.a.p<? super Boolean, ? super Boolean, k.n_2> callback, ProgressDialogFragment progressDialogFragment) {
        this.loader = moPubInterstitialLoader;
        this.callback = callback;
        this.dialog = progressDialogFragment;
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdClicked(String str) {
        k.t.b.k_2.f(str, "adUnitId");
        Log.d("MoPub", "Reward ad clicked.");
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdClosed(String str) {
        k.t.b.k_2.f(str, "adUnitId");
        Log.d("MoPub", "Reward ad closed.");
        // The callback runs on close whether or not onRewardedAdCompleted fired first, so it is
        // not proof that a reward was earned.
        this.callback.g(true, false);
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdCompleted(Set<String> set, MoPubReward moPubReward) {
        k.t.b.k_2.f(set, "adUnitIds");
        k.t.b.k_2.f(moPubReward, "reward");
        Log.d("MoPub", "Reward ad completed.");
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdLoadFailure(String str, MoPubErrorCode moPubErrorCode) {
        k.t.b.k_2.f(str, "adUnitId");
        k.t.b.k_2.f(moPubErrorCode, "errorCode");
        Log.d("MoPub", "Reward ad failure.");
        this.dialog.t0(false, false);
        this.callback.g(false, true);
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdLoadSuccess(String str) {
        k.t.b.k_2.f(str, "adUnitId");
        Log.d("MoPub", "Reward ad load success.");
        this.dialog.t0(false, false);
        // The ad shown is the one in config.rewarded, not the adUnitId passed in; if config is
        // null, nothing is shown and the callback never runs.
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
        k.t.b.k_2.f(str, "adUnitId");
        k.t.b.k_2.f(moPubErrorCode, "errorCode");
        Log.d("MoPub", "Reward ad error.");
        this.dialog.t0(false, false);
        this.callback.g(false, true);
    }

    @Override // com.mopub.mobileads.MoPubRewardedAdListener
    public void onRewardedAdStarted(String str) {
        k.t.b.k_2.f(str, "adUnitId");
        Log.d("MoPub", "Reward ad started.");
    }
}
