/*
 * Opens a resource according to its extension. Addon extensions open with the flag false and no
 * grant. Archive extensions get archive access first. Every other extension gets addon access
 * first. Both granted cases then open with true.
 */
package app.resource.viewmodel

import android.content.Context
import app.model.Resource
import app.shared.addonExtensions
import app.shared.archiveExtensions
import app.shared.getFileExtension

class OpenResourceCoroutine(private val viewModel : ResourceViewModel, private val resource: Resource, private val context: Context) {
    suspend operator fun invoke() {
        when (resource.getFileExtension()) {
            in addonExtensions -> viewModel.openFile(context, resource, false)
            in archiveExtensions -> {
                viewModel.authority.grantArchiveAccess(resource)
                viewModel.openFile(context, resource, true)
            }
            else -> {
                viewModel.authority.grantAddonAccess(resource)

                viewModel.openFile(context, resource, true)
            }
        }
    }
}
