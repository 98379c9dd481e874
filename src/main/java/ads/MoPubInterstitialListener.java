/*
 * Drives a MoPub interstitial from load to close behind a loading dialog. A successful load
 * dismisses the dialog and shows the ad at once. A load failure or a dismissal also dismisses the
 * dialog, then reports false to the caller's callback. Clicks and shown events are only logged.
 */
package ads;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import e.a.a.ui.ProgressDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    /**
     * Receives false on load failure and after the ad is dismissed; this listener never passes
     * true.
     */
    public final Function1<? super Boolean, Unit> callback;
    public final ProgressDialogFragment loadingAlertDialog;

    public MoPubInterstitialListener(ProgressDialogFragment progressDialogFragment, Function1<? super Boolean, Unit> callback) {
        this.loadingAlertDialog = progressDialogFragment;
        this.callback = callback;
    }

    @Override // com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        Log.d("MoPub", "Interstitial ad clicked.");
    }

    @Override // com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        Log.d("MoPub", "Interstitial ad has dismissed.");
        this.loadingAlertDialog.dismiss();
        this.callback.invoke(false);
    }

    @Override // com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        Log.d("MoPub", "Interstitial ad failed to load with error: " + moPubErrorCode);
        this.loadingAlertDialog.dismiss();
        this.callback.invoke(false);
    }

    @Override // com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        Log.d("MoPub", "Interstitial ad is loaded.");
        // The dialog is dismissed before show so it does not sit over the ad. The callback waits
        // for onInterstitialDismissed, so the caller resumes only after the ad closes.
        this.loadingAlertDialog.dismiss();
        moPubInterstitial.show();
    }

    @Override // com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
        Log.d("MoPub", "Interstitial ad has show.");
    }
}
