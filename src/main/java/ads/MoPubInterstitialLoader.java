/*
 * Holds the MoPub placements and context that the MoPub listeners read, and starts a MoPub
 * interstitial for an activity. MoPubInterstitialListener handles the dialog and callback once the
 * result arrives.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mopub.mobileads.MoPubInterstitial;

import app.model.AdModel;
import e.a.a.ui.ProgressDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MoPubInterstitialLoader {
    /**
     * If config is null or has no interstitial id, loadInterstitial creates no ad and never
     * dismisses the dialog or calls back.
     */
    public AdModel config;
    public final Context context;

    public MoPubInterstitialLoader(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    public final void loadInterstitial(Activity activity, ProgressDialogFragment progressDialogFragment, final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(progressDialogFragment, "loadingAlertDialog");
        Intrinsics.checkNotNullParameter(callback, "callback");
        MoPubInterstitial moPubInterstitial = null;
        AdModel adModel = this.config;
        String str = adModel != null ? adModel.interstitial : null;
        if (str != null) {
            moPubInterstitial = new MoPubInterstitial(activity, str);
        }
        Log.d("MoPub", "Interstitial ad is loading.");
        if (moPubInterstitial != null) {
            moPubInterstitial.load();
        }
        // The listener is attached only after load has started; the dialog and callback depend on
        // it receiving the load result.
        if (moPubInterstitial != null) {
            moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialListener(progressDialogFragment, callback));
        }
    }
}
