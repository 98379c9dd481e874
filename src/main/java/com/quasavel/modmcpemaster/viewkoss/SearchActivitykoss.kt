/*
 * Runs the search screen. A submitted query runs SubmitSearchQueryCoroutine in the view model's
 * scope, and every emission of resourcesLiveData refills the list. Tapping a row stores the item
 * as the view model's currentResource and shows a progress dialog. It then starts either a
 * rewarded ad, for a locked rewarded item, or an AdMob interstitial load. SearchResultObserver
 * receives the view model's events, and the StartApp listener sends AdDismissed back to the view
 * model. The view model and AdManager are created lazily on first use.
 */
package com.quasavel.modmcpemaster.viewkoss

import ads.AdManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import app.mod.core.ads.InterstitialLoadCallback
import app.model.RawResourceDto
import app.resource.viewmodel.ResourceViewModel
import app.resource.viewmodel.SetCachedItemUnlockedCoroutine
import app.resource.viewmodel.SetItemUnlockedCoroutine
import app.resource.viewmodel.SubmitSearchQueryCoroutine
import app.shared.showToast
import app.shared.visibilityFor
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.quasavel.modmcpemaster.mcpeaddons.R
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import e.a.a.shared.UiUtilsKt
import e.a.a.ui.ProgressDialogFragment
import e.a.a.ui.SearchResultObserver
import e.a.a.ui.UnityAdsCallback
import kotlinx.coroutines.launch

/** Searches the catalogue; a tapped item opens on the detail screen after its ad step. */
class SearchActivitykoss : AppCompatActivity() {
    /**
     * NONE means no synchronization, so this must only be first read from the main thread, as
     * onCreate does.
     */
    val viewModel: ResourceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DetailViewModelProvider(this, StoreFactoryProvider(this)).invoke()
    }
    /**
     * Uses the default synchronized lazy; the first call to open is its first use.
     */
    private val adManager: AdManager by lazy { AdManagerProvider(this).invoke() }

    /** A StartApp interstitial that ends or fails to show lets the opening go on. */
    private val adListener = object : AdDisplayListener {
        // Hidden and not-displayed send the same AdDismissed event, so the opening continues
        // whether or not the ad was seen.
        override fun adHidden(ad: Ad) = viewModel.onEvent(ResourceViewModel.UiEvent.AdDismissed)
        override fun adDisplayed(ad: Ad) {}
        override fun adClicked(ad: Ad) {}
        override fun adNotDisplayed(ad: Ad) = viewModel.onEvent(ResourceViewModel.UiEvent.AdDismissed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setSupportActionBar(findViewById(R.id.toolbar)!!)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = ResultAdapter()
        val results = findViewById<ListView>(R.id.results)!!
        results.adapter = adapter
        // The click position indexes the adapter directly. getItem(position)!! throws if the
        // adapter has no item there.
        results.setOnItemClickListener { _, _, position, _ -> open(adapter.getItem(position)!!) }
        viewModel.resourcesLiveData.observe(this) { found ->
            adapter.clear()
            adapter.addAll(found)
        }
        viewModel.events.observe(this, SearchResultObserver<Any>(this))

        findViewById<SearchView>(R.id.search_view)!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The search runs in the view model's scope, so it is cancelled only when the view
                // model is cleared. Returning true tells SearchView the submit is handled.
                viewModel.viewModelScope.launch { SubmitSearchQueryCoroutine(viewModel, query)() }
                return true
            }

            // Returning false leaves typing to SearchView, so searches only run on submit.
            override fun onQueryTextChange(newText: String) = false
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** A locked rewarded item opens after its rewarded ad closes; any other item after an interstitial. */
    private fun open(item: RawResourceDto) {
        // Set before the dialog and the ad step, so it already holds this item when any ad
        // callback runs.
        viewModel.currentResource = UiUtilsKt.toResource(item)
        val dialog = ProgressDialogFragment()
        dialog.show(supportFragmentManager, "")
        // Locked means rewarded and not yet unlocked. For example, a rewarded item with unlocked
        // true takes the interstitial branch.
        if (item.rewarded && !item.unlocked) {
            adManager.showRewardedAd(this, dialog) { closed, _ ->
                if (closed) {
                    // Both coroutines run in sequence inside one launch: the item is marked
                    // unlocked first, then the cached copy.
                    viewModel.viewModelScope.launch {
                        SetItemUnlockedCoroutine(viewModel, item)()
                        SetCachedItemUnlockedCoroutine(viewModel)()
                    }
                } else {
                    // A rewarded ad that did not close sets no unlock flag, so the item stays
                    // locked and the user only sees a toast.
                    showToast(getString(R.string.rewarded_failed))
                }
            }
        } else {
            // This method returns as soon as the load starts. Everything later ad steps use is
            // handed to InterstitialLoadCallback.
            InterstitialAd.load(this, adManager.admob?.interstitial, AdRequest.Builder().build(),
                InterstitialLoadCallback(adManager, dialog, UnityAdsCallback(this), this, adListener))
        }
    }

    /** Shows each found item's name and category, and whether it is locked. */
    private inner class ResultAdapter : ArrayAdapter<RawResourceDto>(this, R.layout.item_resource) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row when the list offers one and inflates only otherwise.
            val view = convertView ?: layoutInflater.inflate(R.layout.item_resource, parent, false)
            val item = getItem(position)!!
            view.findViewById<TextView>(R.id.name)!!.text = item.name
            view.findViewById<TextView>(R.id.category)!!.text = item.category
            // Uses the same locked rule as open, so the lock mark and the rewarded branch always
            // agree.
            view.findViewById<View>(R.id.locked)!!.visibility = visibilityFor(item.rewarded && !item.unlocked)
            return view
        }
    }
}
