/*
 * Holds the search and detail screens' state as LiveData and turns ad and download outcomes into
 * events. The shown item goes out through resourceLiveData, and its stored flags through
 * resourceProperties, read back from ResourceDao. Ad results arrive through onEvent or setFallback
 * and become a download or open request for currentResource, which postEvent wraps in
 * ConsumableEvent.
 */
package app.resource.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ServerConfig
import app.model.RawResourceDto
import app.model.Resource
import app.model.ResourceProperties
import app.repository.DataRepository
import app.shared.toResourceProperty
import e.a.a.shared.ConsumableEvent
import e.a.a.shared.ProviderAuthority
import e.a.a.shared.storage.ExternalCacheLocation
import kotlinx.coroutines.launch

/** The state of the search and detail screens, one instance per screen. */
class ResourceViewModel(
    val repository: DataRepository,
    val cacheLocation: ExternalCacheLocation,
    val serverConfig: ServerConfig,
    val authority: ProviderAuthority
) : ViewModel() {
    var query = ""

    /** The item acted on: the one shown on the detail screen, or the one tapped in the search results. */
    var currentResource: Resource? = null
    val resourcesLiveData = MutableLiveData<List<RawResourceDto>>()
    val resourceLiveData = MutableLiveData<Resource>()
    /**
     * A read-only view of resourceLiveData for observers.
     */
    val resource: LiveData<Resource> = resourceLiveData
    val resourceProperties = MutableLiveData<ResourceProperties>()
    val events = MutableLiveData<ConsumableEvent<ResourceEvent>>()
    val imageSource = mutableListOf<String>()

    /** Shows [resource] with its stored properties. */
    fun loadResource(resource: Resource) {
        currentResource = resource
        resourceLiveData.value = resource
        viewModelScope.launch {
            val dao = repository.resourceDao
            // The insert is ignored when a row already exists, so flags set earlier survive a
            // revisit. It runs before the read in the same coroutine, so the read sees it.
            // viewModelScope runs on the main thread, which setting value needs.
            dao.insertProperties(listOf(resource.toResourceProperty()))
            resourceProperties.value = dao.getProperties(resource.id)
        }
    }

    /**
     * Unlike openResource, this runs the StartFileDownloadCoroutine object straight away, outside
     * viewModelScope, and returns its result.
     */
    fun startFileDownload(resource: Resource) = StartFileDownloadCoroutine(this, resource)()

    fun openResource(context: Context, resource: Resource) {
        viewModelScope.launch { OpenResourceCoroutine(this@ResourceViewModel, resource, context)() }
    }

    /** Posts [event] to the screen; an enqueued download shows as started, one that failed to enqueue not at all. */
    fun postEvent(event: ResourceEvent) {
        // For example, DownloadEnqueued(7) is posted as DownloadStarted(7), DownloadEnqueued(null)
        // posts nothing, and any other event is posted as is. Setting value needs the main thread.
        val shown = if (event is ResourceEvent.DownloadEnqueued) event.downloadId?.let { ResourceEvent.DownloadStarted(it) } else event
        if (shown != null) events.value = ConsumableEvent(shown)
    }

    /** Opens the resource's downloaded file, through a chooser or straight in the app that takes it. */
    fun openFile(context: Context, resource: Resource, chooser: Boolean) {
        // The read grant lets the receiving app open the content URI. The MIME type comes from the
        // content resolver, and a null type leaves the intent without one.
        val uri = authority.uriFor(resource)
        val view = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, context.contentResolver.getType(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(if (chooser) Intent.createChooser(view, null) else view)
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.AdDismissed -> continueAfterAd()
            UiEvent.DownloadCompleted -> {
                // With no item shown through loadResource, a completed download changes nothing
                // here. Otherwise its downloaded flag is set and the properties are read again.
                val shown = resourceLiveData.value ?: return
                viewModelScope.launch {
                    val dao = repository.resourceDao
                    dao.setDownloaded(shown.id, true)
                    resourceProperties.value = dao.getProperties(shown.id)
                }
            }
        }
    }

    fun setFallback(fallback: Fallback) {
        when (fallback) {
            Fallback.DEFAULT -> continueAfterAd()
        }
    }

    /** After the ad step the screen's pending action goes on: the download on the detail screen, opening the tapped item on search. */
    private fun continueAfterAd() {
        // For example, once loadResource has set resourceLiveData, the item is requested for
        // download; while it is still empty, the tapped item is sent as loaded. Without a
        // currentResource nothing is posted.
        val current = currentResource ?: return
        postEvent(if (resourceLiveData.value != null) ResourceEvent.DownloadRequested(current) else ResourceEvent.ResourceLoaded(current))
    }

    sealed class UiEvent {
        object AdDismissed : UiEvent()
        object DownloadCompleted : UiEvent()
    }

    /** Not sealed: each screen handles only the events it shows. */
    abstract class ResourceEvent {
        class DownloadRequested(val resource: Resource) : ResourceEvent()
        class DownloadStarted(val downloadId: Long) : ResourceEvent()
        class DownloadEnqueued(val downloadId: Long?) : ResourceEvent()
        class ResourceLoaded(@JvmField val resource: Resource) : ResourceEvent()
    }

    /** What follows a failed or finished ad step. */
    sealed class Fallback {
        object DEFAULT : Fallback()
    }
}
