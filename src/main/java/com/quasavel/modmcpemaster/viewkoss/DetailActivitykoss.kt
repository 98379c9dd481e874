/*
 * Shows one downloadable resource passed in the launching intent, lets the user download it and
 * then open or install it, and shares its details. The Koin-provided ResourceViewModel drives the
 * screen. onCreate loads the resource into it and observes its resource, properties and one-shot
 * events, while click listeners and ad callbacks send UiEvents back. A DownloadRequested event
 * makes the view model start the file download. The download id it then reports is matched by a
 * broadcast receiver to detect completion. downloadId and isDownloading stop the user leaving
 * mid-download and are saved across recreation.
 */
package com.quasavel.modmcpemaster.viewkoss

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.quasavel.modmcpemaster.mcpeaddons.R
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import ads.AdManager
import app.model.Resource
import app.resource.viewmodel.ResourceViewModel
import com.quasavel.modmcpemaster.databinding.ActivityItemDetailBinding
import app.core.ui.databinding.NativeAdLargeBinding as AdUnifiedBinding
import app.core.ui.databinding.NativeAdSmallBinding as AdUnifiedSmallBinding
import app.shared.addonExtensions
import app.shared.getFileExtension
import app.shared.showToast
import app.shared.visibilityFor
import e.a.a.ui.DownloadClickListener
import e.a.a.ui.ResourceClickListener
import e.a.a.ui.ResourceImagesObserver
import app.mod.core.ui.adapter.ImagePagerAdapter
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

class DetailActivitykoss : AppCompatActivity() {
    /**
     * Built on first access, which onCreate triggers when binding the layout; NONE means no
     * locking, so it must only be touched from the main thread.
     */
    val viewModel: ResourceViewModel by lazy(NONE) {
                   DetailViewModelProvider(this, StoreFactoryProvider(this)).invoke()
    }

    /**
     * Resolved from Koin the first time it is used, which is the loadNativeAd call in onCreate.
     */
    val adManager: AdManager by lazy(SYNCHRONIZED) { AdManagerProvider(this).invoke() }
    /**
     * Reads imageSource from the view model, so creating it also creates viewModel; it is attached
     * to the image pager in onCreate.
     */
    val pagerAdapter by lazy { ImagePagerAdapter(viewModel.imageSource, supportFragmentManager) }
    lateinit var binding: ActivityItemDetailBinding
    @JvmField val adListener = object:
        AdDisplayListener {
        override fun adNotDisplayed(ad: Ad) {
            viewModel.onEvent(ResourceViewModel.UiEvent.AdDismissed)
        }
        override fun adClicked(ad: Ad) { }
        override fun adDisplayed(ad: Ad) { }
        override fun adHidden(ad: Ad) {
            viewModel.onEvent(ResourceViewModel.UiEvent.AdDismissed)
        }
    }

    /**
     * Starts at 0 rather than null; the receiver ignores it until a DownloadStarted event replaces
     * it. Kept with isDownloading across a recreation in onSaveInstanceState.
     */
    var downloadId : Long? = 0
    /**
     * True from DownloadStarted until the matching completion broadcast; while true, back and the
     * toolbar home button show a dialog instead of closing.
     */
    var isDownloading = false

    companion object{
        /**
         * Stores the Resource under the RESOURCE key that onCreate casts back, so this screen
         * expects to be started through this intent.
         */
        @JvmStatic fun newIntent(context: Context, resource: Resource): Intent {
            val intent = Intent(context, DetailActivitykoss::class.java)
            intent.putExtra("RESOURCE", resource)
            return intent
        }
    }

    private val downloadReceiver = object: BroadcastReceiver(){
        override fun onReceive(p0: Context?, p1: Intent?) {
            // Falls back to -1 when the intent or its id extra is missing, which the check below
            // rejects.
            val id = p1?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1
            // Broadcasts for any download other than the one this screen started are ignored.
            if (id > -1 && id == this@DetailActivitykoss.downloadId) {
                showToast(getString(R.string.download_complete))
                this@DetailActivitykoss.isDownloading = false
                viewModel.onEvent(ResourceViewModel.UiEvent.DownloadCompleted)
            }
        }

    }

    /**
     * While a download runs, the dialog only informs the user; its close button dismisses it and
     * the activity stays open.
     */
    override fun onBackPressed() {
        when(isDownloading){
            false -> super.onBackPressed()
            true -> AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_baseline_file_download_24)
                .setTitle(R.string.judul_download)
                .setMessage(R.string.message_download)
                .setCancelable(false)
                .setNeutralButton("close", CloseDialogListener)
                .show()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the view model and observers are set up, so a download in progress keeps
        // blocking back after recreation.
        savedInstanceState?.apply { downloadId = getLong("DOWNLOAD_ID"); isDownloading = getBoolean("IS_DOWNLOADING") }
        // Inflated with no parent; its root becomes the content view only after the view model and
        // resource are attached.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_item_detail,
            null,
            false)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Throws a ClassCastException if the extra is missing or is not a Resource.
        intent.getSerializableExtra("RESOURCE").apply {
            val resource = this as Resource
            viewModel.loadResource(resource)
        }
        setContentView(binding.root)
        binding.itemImage.adapter = pagerAdapter
        viewModel.resource.observe(this, ResourceImagesObserver(this))
        // Hidden until the resourceProperties observer sets its visibility from the downloaded
        // flag.
        binding.btnDownload.apply {
            visibility = View.INVISIBLE
            setOnClickListener(DownloadClickListener(this@DetailActivitykoss))
        }
        val layoutInflater = LayoutInflater.from(this)
        val layout = binding.bannerAdContainer
        // The large ad is inflated against the container so it gets matching layout params without
        // being attached; the small one has no parent. Both are handed to the ad manager together
        // with the container.
        val mediumAdBinding = AdUnifiedBinding.inflate(layoutInflater, binding.bannerAdContainer, false)
        val smallAdBinding = AdUnifiedSmallBinding.inflate(layoutInflater)
        adManager.loadNativeAd(layout, mediumAdBinding, smallAdBinding)

        // A null result from getContentIfNotHandled skips the event, so only events that still
        // carry content are acted on.
        viewModel.events.observe(this, Observer { maybeEvent ->
            maybeEvent?.getContentIfNotHandled()?.also { event ->
                when(event){
                    is ResourceViewModel.ResourceEvent.DownloadRequested -> {
                        // The view model starts the download and later reports DownloadStarted
                        // with its id.
                        viewModel.startFileDownload(event.resource)
                    }
                    is ResourceViewModel.ResourceEvent.DownloadStarted -> {
                        // Recording the id here lets downloadReceiver match the completion
                        // broadcast.
                        downloadId = event.downloadId
                        isDownloading = true
                        // Not cancelable, so only its close button dismisses it.
                        AlertDialog.Builder(this)
                            .setIcon(R.drawable.ic_baseline_file_download_24)
                            .setTitle(R.string.judul_download)
                            .setMessage(R.string.message_download)
                            .setCancelable(false)
                            .setNeutralButton("close", DownloadDialogCloseListener)
                            .show()
                        showToast(getString(R.string.download_started))
                    }
                }
            }
        })

        viewModel.resource.observe(this, Observer {
            val resource = it
            binding.btnOpen.apply {
                setOnClickListener(ResourceClickListener(this@DetailActivitykoss, resource))
                text = getString(
                    when(resource.getFileExtension() in addonExtensions){
                        true -> R.string.install
                        false -> R.string.open_download_dir
                    }
                )
            }
        })

        viewModel.resourceProperties.observe(this, Observer {
            val props = it
            // The download and open buttons take opposite visibility from the same flag, so they
            // switch once the view model marks the resource downloaded.
            binding.btnDownload.visibility = visibilityFor(!props.downloaded)
            binding.btnOpen.visibility = visibilityFor(props.downloaded)
        })

        // Registered here and unregistered in onDestroy, so completion broadcasts reach the screen
        // for its whole lifetime, including while it is in the background.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null id is stored as -1, which the receiver never matches.
        outState.putLong("DOWNLOAD_ID", downloadId ?: -1)
        outState.putBoolean("IS_DOWNLOADING", isDownloading)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routes the toolbar up arrow through onBackPressed so the download guard applies
            // there too.
            android.R.id.home -> onBackPressed()
                    R.id.menu_share -> {
                val packageToShare = getString(R.string.app_name)
                val packageName = packageName
                // The share text fills the placeholder string with the resource's category and
                // name, the app's name, and a store link built from this package name.
                val nya = viewModel.resource.value!!
                val temp = "https://play.google.com/store/apps/details?id=$packageName"
                val listApp = String.format(getString(R.string.share_text_placeholder), nya.category, nya.name , packageToShare, temp)
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, listApp)
                shareIntent.type = "text/plain"
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
        // Every item is reported as handled, including ones not matched above.
        return true
    }
}
