/*
 * Logs MoPub native ad clicks and impressions under the MoPub tag. MoPubFrameNativeListener
 * attaches the instance held in its ObjectRef to each ad it loads.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class NativeEventTracker implements NativeAd.MoPubNativeEventListener {
    @Override // com.mopub.nativeads.NativeAd.MoPubNativeEventListener
    public void onClick(View view) {
        Log.d("MoPub", "Native ad recorded a click.");
    }

    @Override // com.mopub.nativeads.NativeAd.MoPubNativeEventListener
    public void onImpression(View view) {
        Log.d("MoPub", "Native ad recorded an impression.");
    }
}
