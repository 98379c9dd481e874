/*
 * Checks the app-open ad flow. A fake loaded ad is placed in the AppOpenAds singleton and an AdMob
 * model with an app-open unit is set, so starting activities should show it exactly once. LoadedAd
 * counts show calls and reports the ad as shown, and the test fires the dismissal itself. Load
 * attempts are counted through failure lines under the AppOpenAds log tag.
 */
package com.quasavel.modmcpemaster.adskoss

import ads.AdManager
import android.app.Activity
import app.model.AdModel
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.quasavel.modmcpemaster.AppTest
import com.quasavel.modmcpemaster.viewkoss.SearchActivitykoss
import com.quasavel.modmcpemaster.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppOpenAdsTest : AppTest() {
    /** An app-open ad as a load would hand it over. */
    private class LoadedAd : AppOpenAd() {
        var shown = 0
        var callback: FullScreenContentCallback? = null
        /**
         * Keeps the callback so the test can fire the dismissal later.
         */
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {
            this.callback = callback
        }

        override fun show(activity: Activity) {
            shown++
            callback!!.onAdShowedFullScreenContent()
        }
    }

    private fun loadFailures() = ShadowLog.getLogsForTag("AppOpenAds").count { "failed to load" in it.msg }

    @Test
    fun showsALoadedAdOnceOnForegroundAndLoadsTheNextWhenDismissed() {
        val appOpenAds = GlobalContext.get().get<AppOpenAds>()
        GlobalContext.get().get<AdManager>().admob = AdModel(1, "app-open-unit", "", "", "", "", "AdMob")
        val ad = LoadedAd()
        appOpenAds.appOpenAd = ad

        Robolectric.buildActivity(SearchActivitykoss::class.java).setup()
        assertEquals(1, ad.shown)
        assertTrue(AppOpenAds.isShowing)
        // another screen of the app in front is no new foreground
        Robolectric.buildActivity(SearchActivitykoss::class.java).setup()
        // The count stays 1, so a second screen of the app did not show the ad again.
        assertEquals(1, ad.shown)

        // the app start's own load fails once; the dismissal loads the next
        ad.callback!!.onAdDismissedFullScreenContent()
        assertNull(appOpenAds.appOpenAd)
        assertFalse(AppOpenAds.isShowing)
        // Two failures means the dismissal started a new load after the one at app start.
        waitUntil { loadFailures() == 2 }
    }
}
