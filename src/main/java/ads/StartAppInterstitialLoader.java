/*
 * Starts a StartApp interstitial behind a loading dialog and leaves display and dialog handling to
 * StartAppEventListener.
 */
package ads;

import android.content.Context;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import e.a.a.ui.ProgressDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StartAppInterstitialLoader {
    public final Context context;

    public StartAppInterstitialLoader(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    public final void showInterstitial(ProgressDialogFragment progressDialogFragment, AdDisplayListener adDisplayListener) {
        Intrinsics.checkNotNullParameter(progressDialogFragment, "loadingAlertDialog");
        Intrinsics.checkNotNullParameter(adDisplayListener, "startAppListener");
        // Each call makes a new StartAppAd and hands it to the listener, which shows this same
        // instance once it loads.
        StartAppAd startAppAd = new StartAppAd(this.context);
        startAppAd.loadAd(new StartAppEventListener(progressDialogFragment, startAppAd, adDisplayListener));
    }
}
