/*
 * Robolectric checks of MainActivity's start: setting up the activity, with no further input, must
 * close the consent form, fail the in-app review, refresh the data into ConfigPrefs, and log that
 * the MoPub banner and the push token failed. Each step is awaited through a log line or a stored
 * value. The test reads the refreshed state from the ConfigPrefs that the Koin container holds. A
 * second test clicks the search button and expects SearchActivitykoss to start.
 */
package com.quasavel.modmcpemaster.viewkoss

import android.app.Application
import com.quasavel.modmcpemaster.AppTest
import com.quasavel.modmcpemaster.mcpeaddons.R
import com.quasavel.modmcpemaster.waitUntil
import e.a.a.shared.ConfigPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    /**
     * True when any entry logged under the tag contains text as a substring, so messages with
     * extra detail still match.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { text in it.msg }

    @Test
    fun startAsksForConsentReviewAndTokenAndRefreshesTheData() {
        // as on a device without the Play Store: the review service can't be bound
        val app: Application = RuntimeEnvironment.getApplication()
        // Must come before setup, which starts the activity, so that its review request meets the
        // unbindable service and ends in the failure logged under review.
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val prefs = GlobalContext.get().get<ConfigPrefs>()

        waitUntil { logged("MainActivity", "Consent form closed") }
        waitUntil { logged("review", "failed to load") }
        waitUntil { prefs.prefs.getBoolean("AD_REFRESHED", false) && prefs.appConfig != null }
        assertEquals("Fan", prefs.adRule!!.interstitialBackup)
        // the MoPub banner with the stored unit, and the push token: without network both fail
        waitUntil { logged("MoPub", "Banner ad failed to load") }
        waitUntil { logged("MainActivity", "Fetching FCM registration token failed") }
    }

    @Test
    fun searchEntryOpensTheSearchScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.btn_search)!!.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.endsWith("SearchActivitykoss"))
    }
}
