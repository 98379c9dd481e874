package com.quasavel.modmcpemaster.adskoss

import ads.AdManager
import ads.AppOpenAdListener
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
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
) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    @JvmField
    var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAppOpenAd() {
        val unit = adManager.admob?.appOpen ?: return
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

    /** The app came to the foreground. */
    override fun onStart(owner: LifecycleOwner) {
        val ad = appOpenAd
        val activity = currentActivity
        if (ad == null) {
            loadAppOpenAd()
        } else if (!isShowing && activity != null) {
            ad.setFullScreenContentCallback(AppOpenAdListener(this))
            ad.show(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /** True while an app-open ad is on screen. */
        @JvmField
        var isShowing = false
    }
}
