/*
 * Receives the outcome of the storage permission check that DownloadClickListener starts. Denial
 * shows a toast. A grant shows a non-cancelable progress dialog and starts loading an interstitial
 * ad. InterstitialLoadCallback receives the ad manager, the dialog, the activity, its ad display
 * listener and an AdResultCallback that can switch the view model to its default fallback. The
 * rationale callback does nothing, so Dexter's token is neither continued nor cancelled.
 */
package e.a.a.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.quasavel.modmcpemaster.mcpeaddons.R;
import com.quasavel.modmcpemaster.model.AdRule;
import com.quasavel.modmcpemaster.viewkoss.DetailActivitykoss;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import ads.AdManager;
import app.mod.core.ads.InterstitialLoadCallback;
import e.a.a.shared.UiUtilsKt;
import app.resource.viewmodel.ResourceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StoragePermissionListener implements PermissionListener {
    public final DetailActivitykoss activity;

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        UiUtilsKt.showToast((Activity) this.activity, activity.getString(R.string.need_storage_permission));
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        AdManager adManager = this.activity.getAdManager();
        FragmentActivity fragmentActivity = this.activity;
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        AdDisplayListener startAppListener = this.activity.adListener;
        AdResultCallback isUnityAds = new AdResultCallback();
        // The click count and ad rule come from ConfigPrefs. With no stored rule the interval is
        // 10, so a count of 23 leaves a remainder of 3.
        int clickCount = adManager.configPrefs.getClickCount();
        AdRule rule = adManager.configPrefs.getAdRule();
        int remainder = clickCount % (rule != null ? rule.getInterval() : 10);
        AdRequest request = new AdRequest.Builder().build();
        // Show the progress dialog and load an interstitial ad
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        // The dialog is shown before the load starts so that it covers the wait, and it is passed
        // to the load callback.
        progressDialog.show(fm, "");
        InterstitialAd.load(fragmentActivity, "ca-app-pub-3940256099942544/1033173712xx", request,
                new InterstitialLoadCallback(adManager, progressDialog, isUnityAds, fragmentActivity, startAppListener));
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
    }

    public StoragePermissionListener(DetailActivitykoss activity) {
        this.activity = activity;
    }

    /**
     * Inner class so that it can reach the enclosing activity's view model; the load callback
     * calls it with a boolean flag.
     */
    final class AdResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        @Override
        public Unit invoke(Boolean isUnityAds) {
            // False moves the view model to the default fallback, true leaves it unchanged, and a
            // null argument throws when it is unboxed.
            if (!isUnityAds) {
                activity.getViewModel().setFallback(ResourceViewModel.Fallback.DEFAULT.INSTANCE);
            }
            return Unit.INSTANCE;
        }

        AdResultCallback() {
            // Arity 1 matches Function1.
            super(1);
        }
    }
}
