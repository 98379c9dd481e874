/*
 * When consent info has been refreshed, asks the main activity to show its consent form, but only
 * if the consent SDK reports that a form is available. The activity's consentInformation is read
 * when the callback runs.
 */
package e.a.a.ui;

import com.google.android.ump.ConsentInformation;
import com.quasavel.modmcpemaster.viewkoss.MainActivity;

public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation consentInformation = this.activity.consentInformation;
        boolean available = consentInformation.isConsentFormAvailable();
        if (available) {
            this.activity.showConsentForm();
        }

    }

    public ConsentListener(MainActivity activity) {
        this.activity = activity;
    }

}
