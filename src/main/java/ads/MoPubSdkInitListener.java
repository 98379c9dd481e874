/*
 * Logs a debug line when MoPub SDK initialization finishes; the static instance field holds one
 * shared, stateless listener.
 */
package ads;

import android.util.Log;

import com.mopub.common.SdkInitializationListener;

public final class MoPubSdkInitListener implements SdkInitializationListener {
    public static final MoPubSdkInitListener instance = new MoPubSdkInitListener();

    @Override // com.mopub.common.SdkInitializationListener
    public final void onInitializationFinished() {
        Log.d("MoPub", "MoPub SDK Initilized");
    }
}
