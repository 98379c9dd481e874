/*
 * Shows a Unity interstitial for the placement in config, but only when Unity Ads reports that
 * placement ready; only in that case is the dialog dismissed.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;

import app.model.AdModel;
import e.a.a.ui.ProgressDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UnityAdsLoader {
    public AdModel config;
    public final Context context;

    public UnityAdsLoader(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    public final void showUnityAd(Activity activity, ProgressDialogFragment progressDialogFragment) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(progressDialogFragment, "loadingAlertDialog");
        AdModel adModel = this.config;
        String str = null;
        // If the ad is not ready or config is null, nothing happens: the dialog stays up and no
        // load is started here.
        if (UnityAds.isReady(adModel != null ? adModel.interstitial : null)) {
            progressDialogFragment.dismiss();
            AdModel adModel2 = this.config;
            if (adModel2 != null) {
                str = adModel2.interstitial;
            }
            UnityAds.show(activity, str);
        }
    }
}
