package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mopub.mobileads.MoPubInterstitial;

import app.model.AdModel;
import e.a.a.ui.ProgressDialogFragment;

/**
 * MoPub loader; config must be set before any request, or every load is skipped without notice.
 */
public final class MoPubInterstitialLoader {
    public AdModel config;
    public final Context context;

    public MoPubInterstitialLoader(Context context2) {
        k.t.b.k_2.f(context2, "context");
        this.context = context2;
    }

    public final void loadInterstitial(Activity activity, ProgressDialogFragment progressDialogFragment, final k.t.a.l_2<? super Boolean, k.n_2> callback) {
        k.t.b.k_2.f(activity, "activity");
        k.t.b.k_2.f(progressDialogFragment, "loadingAlertDialog");
        k.t.b.k_2.f(callback, "callback");
        MoPubInterstitial moPubInterstitial = null;
        AdModel adModel = this.config;
        String str = adModel != null ? adModel.interstitial : null;
        // With no interstitial id, nothing is created or loaded, and the callback is never called,
        // so the dialog stays open.
        if (str != null) {
            moPubInterstitial = new MoPubInterstitial(activity, str);
        }
        Log.d("MoPub", "Interstitial ad is loading.");
        if (moPubInterstitial != null) {
            moPubInterstitial.load();
        }
        if (moPubInterstitial != null) {
            // The listener is attached after load(); this depends on MoPub reporting events
            // asynchronously after this call returns.
            moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialListener(progressDialogFragment, callback));
        }
    }
}
