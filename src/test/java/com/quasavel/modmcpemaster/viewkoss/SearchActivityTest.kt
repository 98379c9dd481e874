/*
 * Robolectric checks of SearchActivitykoss. A query is submitted through the SearchView, the test
 * waits for the view model's LiveData to change, and then reads the hits from the ListView's
 * adapter and taps them to see which Resource is started. Locked rewarded items wait for the
 * RewardedAdCallback that reaches MoPub's rewarded-ad manager, and their unlocked flag is read
 * from ResourceDao. launch must run first, since every helper reads the controller it sets.
 */
package com.quasavel.modmcpemaster.viewkoss

import ads.AdManager
import ads.RewardedAdCallback
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import app.db.ResourceDao
import app.model.RawResourceDto
import app.model.Resource
import app.repository.DataRepository
import com.mopub.mobileads.MoPubRewardedAdManager
import com.quasavel.modmcpemaster.AppTest
import com.quasavel.modmcpemaster.mcpeaddons.R
import com.quasavel.modmcpemaster.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest : AppTest() {
    private lateinit var controller: ActivityController<SearchActivitykoss>
    /**
     * Re-read on every use, so after controller.recreate() it gives the new activity.
     */
    private val activity get() = controller.get()
    private val results get() = activity.findViewById<ListView>(R.id.results)!!

    private fun launch() {
        controller = Robolectric.buildActivity(SearchActivitykoss::class.java).setup()
    }

    private fun search(keyword: String): List<RawResourceDto> {
        // Compared by identity, so each search must post a new list object, even an empty or equal
        // one, or the wait is never met.
        val before = activity.viewModel.resourcesLiveData.value
        activity.findViewById<SearchView>(R.id.search_view)!!.setQuery(keyword, true)
        waitUntil { activity.viewModel.resourcesLiveData.value !== before }
        // Reads the adapter rather than the LiveData, so the result is what the list actually
        // shows.
        return (0 until results.adapter.count).map { results.adapter.getItem(it) as RawResourceDto }
    }

    private fun tap(position: Int) {
        // Passes a freshly built row view and id 0, so the list's item-click listener runs as it
        // would for a tap.
        results.performItemClick(results.adapter.getView(position, null, results), position, 0)
    }

    /**
     * nextStartedActivity removes the intent it returns, so a later call sees only later starts;
     * it is null when none was started.
     */
    private fun openedResource(): Resource? =
        shadowOf(activity).nextStartedActivity?.getSerializableExtra("RESOURCE", Resource::class.java)

    /** The ads the start screen stores and hands to AdManager. */
    private fun storeAds() = runBlocking {
        val repository = GlobalContext.get().get<DataRepository>()
        repository.refresh()
        GlobalContext.get().get<AdManager>().setAds(repository.getAds())
    }

    /**
     * Null when ResourceDao has no properties for the id; the tests apply !!, so a missing row
     * fails them.
     */
    private fun unlocked(id: Int) = runBlocking { GlobalContext.get().get<ResourceDao>().getProperties(id)?.unlocked }

    @Test
    fun findsTheItemsThatMatchAKeyword() {
        launch()
        val found = search("island")
        // Matching ignores case, since island finds both names, and the order of the hits is
        // asserted too.
        assertEquals(listOf("Sky Islands", "Island Sunset"), found.map { it.name })
        assertEquals(2, results.adapter.count)
        assertTrue(found[0].rewarded && !found[0].unlocked)
        assertTrue(search("no such thing").isEmpty())
        assertEquals(0, results.adapter.count)
    }

    @Test
    fun opensAFreeItemOnceAfterTheInterstitialStep() {
        launch()
        search("castle")
        tap(0)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("Castle Builder", openedResource()!!.name)

        // The first intent was already taken by openedResource, so any start seen after recreating
        // and idling means the open was repeated.
        controller.recreate()
        shadowOf(activity.mainLooper).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun opensALockedItemOnlyAfterItsRewardedAdClosesAndStoresItUnlocked() {
        storeAds()
        launch()
        search("sky")
        tap(0)
        // MoPub calls the listener that the rewarded ad was given once MoPub has started
        val manager = MoPubRewardedAdManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }
        val listener = MoPubRewardedAdManager::class.java.getDeclaredField("mRewardedAdListener").apply { isAccessible = true }
        waitUntil { manager.get(null)?.let { listener.get(it) } is RewardedAdCallback }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertFalse(unlocked(2)!!)

        (listener.get(manager.get(null)) as RewardedAdCallback).onRewardedAdClosed("00000000000000000000000000000004")
        // After the close callback is called by hand, as MoPub would, the item must both open and
        // be stored unlocked.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("Sky Islands", openedResource()!!.name)
        assertTrue(unlocked(2)!!)

        // a new search shows it unlocked, and a tap opens it after the interstitial step
        assertTrue(search("sky")[0].unlocked)
        tap(0)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("Sky Islands", openedResource()!!.name)
    }

    @Test
    fun aFailedRewardedAdLeavesTheItemLocked() {
        storeAds()
        launch()
        search("sky")
        tap(0)
        // without network MoPub reports the rewarded ad's load failure
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.rewarded_failed) }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(unlocked(2)!!)
    }
}
