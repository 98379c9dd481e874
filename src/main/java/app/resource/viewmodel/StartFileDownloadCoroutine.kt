/*
 * Queues one DownloadManager request per entry in resource.files and posts a DownloadEnqueued
 * event for each, holding the id, or null when any step threw. Resources whose extension is in
 * neither addonExtensions nor archiveExtensions land in the public Pictures directory under the
 * app name. All others land under the cache URI in a folder named after the resource.
 */
package app.resource.viewmodel

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.model.Resource
import app.shared.addonExtensions
import app.shared.archiveExtensions
import app.shared.getFileExtension
import com.karumi.dexter.R
import java.io.File

class StartFileDownloadCoroutine(
    private val viewModel : ResourceViewModel,
    private val resource: Resource
) {

    operator fun invoke(){
        for (file in resource.files) {

            var downloadId: Long? = null

            var isPicture = false
            // The test uses the resource's extension, not the file's, so every file of one
            // resource gets the same kind of destination.
            if (resource.getFileExtension() !in addonExtensions && resource.getFileExtension() !in archiveExtensions) isPicture = true

            downloadId = try {
                val cacheLoc = viewModel.cacheLocation
                val cfg = viewModel.serverConfig
                // The base URL is joined with no separator, so it must end in a slash itself.
                val url : String = cfg.baseUrl + "storage/upload/files/$file"
                val name : String = resource.name
                val downloadUri = Uri.parse(url)
                val request = DownloadManager.Request(downloadUri).apply {
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    setTitle(name)
                    setDescription("Downloading $name")
                    setAllowedOverMetered(true)
                    setAllowedOverRoaming(true)
                }
                if (isPicture) {
                    val destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath.toString()
                    val albumName = requireRelativePath(cacheLoc.context.getString(R.string.app_name) + "/" + file)
                    val appfolder = File(destPath, albumName).parentFile!!

                    if (!appfolder.exists()) appfolder.mkdirs()
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, albumName)
                } else request.setDestinationUri(Uri.withAppendedPath(cacheLoc.cacheUri, requireRelativePath("$name/$file")))
                val service = cacheLoc.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                service.enqueue(request)

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            viewModel.postEvent(ResourceViewModel.ResourceEvent.DownloadEnqueued(downloadId))
        }
    }

    private fun requireRelativePath(path: String): String {
        // Decoding before splitting on both slash kinds also catches an encoded ".." segment; a
        // failure throws IllegalArgumentException, which the caller's catch turns into a null
        // download id.
        require(Uri.decode(path).split('/', '\\').none { it == ".." }) { "Invalid download path: $path" }
        return path
    }
}
