// Stand-in for Unity Ads, which no registry here serves: it has no ad inventory, so no placement
// is ever ready and show displays nothing. See README.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    private UnityAds() {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
