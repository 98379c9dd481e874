/*
 * Receives the result of a Google interstitial load. A loaded ad closes the progress dialog and is
 * shown with a content callback. A failed load leaves the dialog open and passes activity, dialog,
 * callback and StartApp listener to AdManager.showBackupInterstitial, so the backup network
 * carries on with the same callback.
 */
package app.mod.core.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import ads.AdManager;
import e.a.a.ui.ProgressDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a loaded Google interstitial, whose end lets the action go on (the callback hears false);
 * a failed load hands over to the ad rule's backup network.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;
    public final ProgressDialogFragment dialog;
    public final Function1<? super Boolean, Unit> callback;
    public final Activity activity;
    public final AdDisplayListener startAppListener;

    public InterstitialLoadCallback(AdManager adManager, ProgressDialogFragment dialog, Function1<? super Boolean, Unit> callback,
                                    Activity activity, AdDisplayListener startAppListener) {
        this.adManager = adManager;
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
        this.startAppListener = startAppListener;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Closed before show, so the dialog does not stay on screen behind the full-screen ad.
        dialog.dismiss();
        // Set before show, so both end events reach it.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.invoke(false);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.invoke(false);
            }
        });
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The dialog is not dismissed here; it goes on to the backup path.
        adManager.showBackupInterstitial(activity, dialog, callback, startAppListener);
    }
}
