/*
 * Checks AdManager's fallback between ad networks under Robolectric, using the app's Koin
 * singleton. Tests store an AdRule as JSON under AD_RULE in ConfigPrefs, then watch the backup
 * network's effect through MoPub log lines, the progress dialog and the completion callback. The
 * ads list has Fan, MoPub and Unity models with made-up unit ids and no AdMob entry. The native-ad
 * test instead feeds a hand-built NativeAd straight into showNativeAd and reads the filled views.
 */
package ads

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import app.core.ui.databinding.NativeAdLargeBinding
import app.core.ui.databinding.NativeAdSmallBinding
import app.model.AdModel
import app.model.Resource
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.quasavel.modmcpemaster.AppTest
import com.quasavel.modmcpemaster.model.AdRule
import com.quasavel.modmcpemaster.viewkoss.DetailActivitykoss
import com.quasavel.modmcpemaster.viewkoss.SearchActivitykoss
import com.quasavel.modmcpemaster.waitUntil
import e.a.a.shared.ConfigPrefs
import e.a.a.ui.ProgressDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdManagerTest : AppTest() {
    /**
     * A getter, so every access looks up the AdManager of the current test's Koin, which is new
     * for each test.
     */
    private val adManager get() = GlobalContext.get().get<AdManager>()
    private val ads = listOf(
        AdModel(2, "", "", "fan-native", "fan-interstitial", "", "Fan"),
        AdModel(3, "", "", "mopub-native", "mopub-interstitial", "mopub-rewarded", "MoPub"),
        AdModel(5, "", "", "", "video", "", "Unity")
    )

    private fun storeRule(rule: AdRule) {
        // commit writes synchronously, so the rule is stored before the next screen starts.
        GlobalContext.get().get<ConfigPrefs>().editor.putString("AD_RULE", Gson().toJson(rule)).commit()
    }

    /**
     * True if any message under the tag contains the text.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { text in it.msg }

    @Test
    fun detailScreenNativeAdFallsBackToTheNetworkTheRuleNames() {
        adManager.setAds(ads)
        // A resource with no images and one file, enough to build the detail screen.
        val screen = Resource(listOf<String>(), "", 0, false, "Castle Builder", listOf("castle_builder.mcpack"), "", 1, "Addon", "1", "", null, 0, 0)
        val intent = DetailActivitykoss.newIntent(RuntimeEnvironment.getApplication(), screen)

        // no rule: the failed Google ad ends there
        Robolectric.buildActivity(DetailActivitykoss::class.java, intent).setup()
        // One second of looper time passes, and with no rule stored no MoPub native load may be
        // logged.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(logged("MoPub", "Native ad is loading."))

        // Interval 3, MoPub as the native backup and no interstitial backup.
        storeRule(AdRule(3, "MoPub", null))
        Robolectric.buildActivity(DetailActivitykoss::class.java, intent).setup()
        waitUntil { logged("MoPub", "Native ad is loading.") }
        // Passes once MoPub has both started and failed a native load, so the backup really ran.
        waitUntil { logged("MoPub", "Native ad failed to load") }
    }

    @Test
    fun aLoadedNativeAdFillsTheViewsItHasAssetsFor() {
        val context = RuntimeEnvironment.getApplication()
        val inflater = android.view.LayoutInflater.from(context)
        val container = FrameLayout(context)
        val large = NativeAdLargeBinding.inflate(inflater, container, false)
        val small = NativeAdSmallBinding.inflate(inflater)
        // Compared by identity below, which proves the icon view got this very drawable.
        val icon = ColorDrawable(0xFF3F51B5.toInt())
        val nativeAd = object : NativeAd() {
            override fun getAdvertiser() = "Blocks Inc."
            override fun getBody() = "Build faster."
            override fun getCallToAction() = "Install"
            override fun getIcon() = object : Image() {
                override fun getDrawable() = icon
            }
            // A null price is the missing asset whose view must end up hidden.
            override fun getPrice(): String? = null
            override fun getStarRating() = 4.5
            override fun getStore() = "Play"
        }

        // The large layout goes into the container while both layouts receive assets, as the
        // asserts on large and small show.
        adManager.showNativeAd(container, large, small, nativeAd)

        assertSame(large.root, container.getChildAt(0))
        assertEquals(4.5f, large.adStars.rating)
        assertEquals("Blocks Inc.", large.adAdvertiser.text.toString())
        assertEquals("Build faster.", small.adBody.text.toString())
        assertEquals("Install", large.adCallToAction.text.toString())
        assertSame(icon, small.adIcon.drawable)
        assertEquals("Play", large.adStore.text.toString())
        assertEquals(View.GONE, large.adPrice.visibility)
    }

    @Test
    fun eachInterstitialBackupReachesItsNetwork() {
        adManager.setAds(ads)
        val activity = Robolectric.buildActivity(SearchActivitykoss::class.java).setup().get()
        // backup name to (whether the dialog closes, what the callback hears)
        val expected = mapOf("Fan" to (true to false), "MoPub" to (true to false), null to (true to false),
            "StartApp" to (true to null), "Unity" to (false to null))
        for ((backup, outcome) in expected) {
            // Only the interstitial backup varies between rounds.
            storeRule(AdRule(3, null, backup))
            val dialog = ProgressDialogFragment()
            dialog.show(activity.supportFragmentManager, "")
            var heard: Boolean? = null
            adManager.showBackupInterstitial(activity, dialog, { heard = it }, object : com.startapp.sdk.adsbase.adlisteners.AdDisplayListener {
                override fun adHidden(ad: com.startapp.sdk.adsbase.Ad) {}
                override fun adDisplayed(ad: com.startapp.sdk.adsbase.Ad) {}
                override fun adClicked(ad: com.startapp.sdk.adsbase.Ad) {}
                override fun adNotDisplayed(ad: com.startapp.sdk.adsbase.Ad) {}
            })
            // An expected value is awaited. Otherwise two seconds of looper time pass, so the null
            // check below shows that no call came.
            if (outcome.second != null) waitUntil { heard != null } else shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals("$backup", outcome.second, heard)
            // A dismissed DialogFragment's dialog is null, so null means the ad step closed it.
            assertEquals("$backup", outcome.first, dialog.dialog == null)
            // Closes a dialog that is still open, so the next round starts without one.
            if (dialog.dialog != null) dialog.dismiss()
        }
    }
}
