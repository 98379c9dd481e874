/*
 * Counts started activities to detect the app entering the foreground, then shows the app-open ad
 * it holds, or loads one for next time. The instance registers itself for lifecycle callbacks when
 * created. Its unit comes from AdManager.admob, so loadAppOpenAd does nothing until that is set.
 */
package com.quasavel.modmcpemaster.adskoss

import ads.AdManager
import ads.AppOpenAdListener
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ads: keeps one loaded with the stored AdMob unit and shows it when the app comes to the
 * foreground.
 */
class AppOpenAds(
    private val application: Application,
    private val adManager: AdManager
) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var appOpenAd: AppOpenAd? = null
    private var startedActivities = 0
    private var changingConfigurations = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAppOpenAd() {
        val unit = adManager.admob?.appOpen ?: return
        // The load is portrait only, and its result arrives later through the callback.
        AppOpenAd.load(application, unit, AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("AppOpenAds", "App-open ad failed to load: $error")
                }
            })
    }

    /** Shows the loaded ad when the app comes to the foreground, or loads one. */
    private fun onForeground(activity: Activity) {
        val ad = appOpenAd
        if (ad == null) {
            loadAppOpenAd()
        } else if (!isShowing) {
            // The listener is set before show so it receives the ad's full-screen events.
            // isShowing keeps a second show from starting while one is up.
            ad.setFullScreenContentCallback(AppOpenAdListener(this))
            ad.show(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The first activity to start brings the app to the foreground, unless it only restarts
        // for a configuration change.
        if (startedActivities++ == 0 && !changingConfigurations) onForeground(activity)
        changingConfigurations = false
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        changingConfigurations = activity.isChangingConfigurations
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /** True while an app-open ad is on screen. */
        @JvmField
        var isShowing = false
    }
}
