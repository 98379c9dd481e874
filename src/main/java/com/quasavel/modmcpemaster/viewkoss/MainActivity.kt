/*
 * Runs the start screen. It wires the search button, then starts four independent asynchronous
 * requests whose listeners receive this activity: a consent-info update, a Play review flow, the
 * Firebase messaging token and a topic subscription. A coroutine tied to the activity's lifecycle
 * refreshes the repository and hands the stored ads to the shared AdManager. Only when the MoPub
 * model carries a banner unit does it start MoPub and add that banner under banner_container.
 * showConsentForm loads and shows the form; this class never calls it itself.
 */
package com.quasavel.modmcpemaster.viewkoss

import ads.AdManager
import ads.MoPubBannerListener
import ads.MoPubSdkInitListener
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.repository.DataRepository
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.MoPubView
import com.quasavel.modmcpemaster.mcpeaddons.R
import e.a.a.ui.ConsentListener
import e.a.a.ui.NoOpConsentFailureListener
import e.a.a.ui.ReviewFlowListener
import e.a.a.ui.SubscribeListener
import e.a.a.ui.TokenListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/** The start screen: asks for ad consent, a review and the push token, refreshes the data, leads to search. */
class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any of its requests start. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar)!!)
        findViewById<Button>(R.id.btn_search)!!.setOnClickListener {
            startActivity(Intent(this, SearchActivitykoss::class.java))
        }

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The failure listener is a no-op, so a failed update leaves the screen unchanged and
        // nothing retries.
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(),
            ConsentListener(this), NoOpConsentFailureListener.INSTANCE)

        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener<Any>(this, reviewManager))

        val messaging = FirebaseMessaging.getInstance()
        messaging.token.addOnCompleteListener(TokenListener<Any>(this))
        messaging.subscribeToTopic(getString(R.string.fcm_topic)).addOnCompleteListener(SubscribeListener<Any>(this))

        // Resolved once from Koin before the coroutine starts. The same instance receives the ads
        // after the refresh.
        val adManager: AdManager = get()
        // lifecycleScope cancels this block when the activity is destroyed, so a refresh still
        // running at that point is dropped.
        lifecycleScope.launch {
            val repository: DataRepository = get()
            repository.refresh()
            // refresh runs to completion first, so getAds returns what that refresh stored.
            adManager.setAds(repository.getAds())
            // The elvis return ends the coroutine when the MoPub model has no config or no banner
            // unit, so then no banner view is added.
            showBanner(adManager.mopubAds.config?.banner ?: return@launch)
        }
    }

    fun showConsentForm() {
        // The first lambda runs on a loaded form and the second on a load error. The dismissal
        // callback logs whatever error value it receives.
        UserMessagingPlatform.loadConsentForm(this, { form ->
            form.show(this) { error -> Log.d("MainActivity", "Consent form closed, error: $error") }
        }, { error -> Log.w("MainActivity", "Consent form failed to load: $error") })
    }

    /** Starts MoPub with the stored banner unit and shows its banner. */
    private fun showBanner(unit: String) {
        // The banner unit also serves as the unit for the SDK configuration.
        MoPub.initializeSdk(this, SdkConfiguration.Builder(unit).build(), MoPubSdkInitListener.instance)
        val banner = MoPubView(this)
        banner.setAdUnitId(unit)
        banner.bannerAdListener = MoPubBannerListener()
        // Throws if the layout has no banner_container, and that happens inside the coroutine.
        findViewById<FrameLayout>(R.id.banner_container)!!.addView(banner)
        banner.loadAd()
    }
}
