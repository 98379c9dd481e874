/*
 * Links a StartApp load to its display. When the ad arrives, the loading dialog is dismissed and
 * the same StartAppAd is shown with the caller's display listener. When loading fails, only the
 * dialog is dismissed and the caller's listener is never called.
 */
package ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import e.a.a.ui.ProgressDialogFragment;

public final class StartAppEventListener implements AdEventListener {
    public final AdDisplayListener listener;
    public final ProgressDialogFragment loadingAlertDialog;
    public final StartAppAd startAppAd;

    public StartAppEventListener(ProgressDialogFragment progressDialogFragment, StartAppAd startAppAd2, AdDisplayListener adDisplayListener) {
        this.loadingAlertDialog = progressDialogFragment;
        this.startAppAd = startAppAd2;
        this.listener = adDisplayListener;
    }

    public void onReceiveAd(Ad ad) {
        this.loadingAlertDialog.dismiss();
        this.startAppAd.showAd(this.listener);
    }

    public void onFailedToReceiveAd(Ad ad) {
        this.loadingAlertDialog.dismiss();
    }
}
