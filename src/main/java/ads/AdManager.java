/*
 * Routes every ad request through one loader per network. Native ads and interstitials start with
 * Google, and a failed Google load hands over to the network that the stored ad rule names.
 * Rewarded ads come from MoPub. setAds fills the loaders' unit ids from the stored AdModel list,
 * and the load methods read those ids, so until setAds has run every unit is null.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubRewardedAds;
import com.quasavel.modmcpemaster.model.AdRule;
import com.quasavel.modmcpemaster.model.AdType;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.List;

import app.core.ui.databinding.NativeAdLargeBinding;
import app.core.ui.databinding.NativeAdSmallBinding;
import app.databinding.AdBinding;
import app.model.AdModel;
import e.a.a.shared.ConfigPrefs;
import e.a.a.shared.UiUtilsKt;
import e.a.a.ui.ProgressDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.NativeAdUpdater;

/**
 * Serves the app's ads: Google first, then the network that the stored ad rule names as backup.
 */
public final class AdManager {
    /**
     * Read again on every backup choice, so a newly stored ad rule takes effect at the next failed
     * Google load.
     */
    public final ConfigPrefs configPrefs;
    public final InterstitialAdLoader fanAds;
    public final MoPubInterstitialLoader mopubAds;
    public final StartAppInterstitialLoader startAppAds;
    public final UnityAdsLoader unityAds;
    /** The stored AdMob units, or null before any are stored. */
    public AdModel admob;
    private final Context context;

    public AdManager(Context context, ConfigPrefs configPrefs) {
        this.context = context;
        this.configPrefs = configPrefs;
        // The loaders are made once per manager and get their units later through setAds; the Koin
        // single in ModApplication makes one manager per process.
        fanAds = new InterstitialAdLoader(context);
        mopubAds = new MoPubInterstitialLoader(context);
        startAppAds = new StartAppInterstitialLoader(context);
        unityAds = new UnityAdsLoader(context);
    }

    /** Gives each network its stored units, found by the network's AdType name. */
    public final void setAds(List<AdModel> ads) {
        // Each matching name overwrites its field, so of two entries with the same name the later
        // one wins. An empty list or unknown names leave every unit as it was. Matching is exact,
        // against the enum constant's name, such as "MoPub".
        for (AdModel ad : ads) {
            if (AdType.AdMob.name().equals(ad.name)) {
                admob = ad;
            } else if (AdType.Fan.name().equals(ad.name)) {
                fanAds.adConfig = ad;
            } else if (AdType.MoPub.name().equals(ad.name)) {
                mopubAds.config = ad;
            } else if (AdType.Unity.name().equals(ad.name)) {
                unityAds.config = ad;
            }
        }
    }

    /** Loads a Google native ad into the container; NativeAdLoader falls back to the backup network. */
    public final void loadNativeAd(FrameLayout container, NativeAdLargeBinding large, NativeAdSmallBinding small) {
        // A new AdLoader is built per call, and with no stored AdMob units the unit id passed is
        // null. A loaded ad goes to showNativeAd, while load failures reach NativeAdLoader, which
        // is given this manager and the container wrapped in AdBinding.
        new AdLoader.Builder(context, admob != null ? admob.nativeAd : null)
                .forNativeAd(nativeAd -> showNativeAd(container, large, small, nativeAd))
                .withAdListener(new NativeAdLoader(this, new AdBinding(container)))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Fills the ad views with the assets the ad has, hiding the others, and shows the large view. */
    public final void showNativeAd(FrameLayout container, NativeAdLargeBinding large, NativeAdSmallBinding small, NativeAd nativeAd) {
        // Each asset's non-null check drives its view in both bindings. Every NativeAdUpdater gets
        // its own index, together with the binding and the ad it fills.
        UiUtilsKt.setVisibleThen(large.adStars, nativeAd.getStarRating() != null, new NativeAdUpdater(0, large, nativeAd, null));
        UiUtilsKt.setVisibleThen(large.adAdvertiser, nativeAd.getAdvertiser() != null, new NativeAdUpdater(1, large, nativeAd, null));
        UiUtilsKt.setVisibleThen(small.adBody, nativeAd.getBody() != null, new NativeAdUpdater(2, small, nativeAd, null));
        UiUtilsKt.setVisibleThen(small.adCallToAction, nativeAd.getCallToAction() != null, new NativeAdUpdater(3, small, nativeAd, null));
        UiUtilsKt.setVisibleThen(small.adIcon, nativeAd.getIcon() != null, new NativeAdUpdater(4, small, nativeAd, null));
        UiUtilsKt.setVisibleThen(small.adAdvertiser, nativeAd.getAdvertiser() != null, new NativeAdUpdater(5, small, nativeAd, null));
        UiUtilsKt.setVisibleThen(large.adBody, nativeAd.getBody() != null, new NativeAdUpdater(6, large, nativeAd, null));
        UiUtilsKt.setVisibleThen(large.adCallToAction, nativeAd.getCallToAction() != null, new NativeAdUpdater(7, large, nativeAd, null));
        UiUtilsKt.setVisibleThen(large.adIcon, nativeAd.getIcon() != null, new NativeAdUpdater(8, large, nativeAd, null));
        UiUtilsKt.setVisibleThen(large.adPrice, nativeAd.getPrice() != null, new NativeAdUpdater(9, large, nativeAd, null));
        UiUtilsKt.setVisibleThen(large.adStore, nativeAd.getStore() != null, new NativeAdUpdater(10, large, nativeAd, null));
        // Clearing first keeps a single ad in the container, replacing any earlier one. Only the
        // large binding's root is attached, and that root must have no parent yet, or addView
        // throws IllegalStateException.
        container.removeAllViews();
        container.addView(large.getRoot());
    }

    /**
     * Shows an interstitial of the ad rule's backup network after the Google one failed; with no
     * backup the dialog closes and the callback hears false, so the action goes on.
     */
    public final void showBackupInterstitial(Activity activity, ProgressDialogFragment dialog,
                                             Function1<? super Boolean, Unit> callback, AdDisplayListener startAppListener) {
        // A missing rule and a backup name that matches no branch both end in the last branch,
        // which closes the dialog and reports false itself.
        AdRule rule = configPrefs.getAdRule();
        String backup = rule != null ? rule.getInterstitialBackup() : null;
        if (AdType.Fan.name().equals(backup)) {
            // Each network branch passes the still-open dialog on to its loader. The StartApp
            // branch reports through startAppListener rather than callback.
            fanAds.loadInterstitial(dialog, callback);
        } else if (AdType.MoPub.name().equals(backup)) {
            mopubAds.loadInterstitial(activity, dialog, callback);
        } else if (AdType.StartApp.name().equals(backup)) {
            startAppAds.showInterstitial(dialog, startAppListener);
        } else if (AdType.Unity.name().equals(backup)) {
            unityAds.showUnityAd(activity, dialog);
        } else {
            dialog.dismiss();
            callback.invoke(false);
        }
    }

    /** Starts MoPub for the activity, then loads and shows a MoPub rewarded ad; the callback hears (closed, failed). */
    public final void showRewardedAd(Activity activity, ProgressDialogFragment dialog, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        // This is the rewarded unit from the MoPub entry that setAds stored. No entry, or an entry
        // without that unit, both give null.
        String unit = mopubAds.config != null ? mopubAds.config.rewarded : null;
        if (unit == null) {
            // no MoPub unit stored: no ad can load
            dialog.dismiss();
            callback.invoke(false, true);
            return;
        }
        // The SDK is initialized with the rewarded unit on every call. The listener is set in the
        // completion block before the load, so the load's events reach RewardedAdCallback. Because
        // the listener is global, the newest call's callback and dialog receive them.
        MoPub.initializeSdk(activity, new SdkConfiguration.Builder(unit).build(), () -> {
            MoPubRewardedAds.setRewardedAdListener(new RewardedAdCallback(mopubAds, callback, dialog));
            MoPubRewardedAds.loadRewardedAd(unit);
        });
    }
}
