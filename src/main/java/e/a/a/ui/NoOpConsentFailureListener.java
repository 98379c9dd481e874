/*
 * Consent-info update failure callback that ignores the error. It holds no state, so one static
 * instance is shared, and a failed update shows no form.
 */
package e.a.a.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class NoOpConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final NoOpConsentFailureListener INSTANCE;

    @Override
    public final void onConsentInfoUpdateFailure(FormError it) {

    }

    public NoOpConsentFailureListener() {
    }

    static {
        NoOpConsentFailureListener listener = new NoOpConsentFailureListener();
        INSTANCE = listener;
    }
}
