/*
 * Writes the unlocked flag for one raw resource id through the resource DAO; it posts no event.
 */
package app.resource.viewmodel

import app.model.RawResourceDto

/**
 * sets the target raw resource as unlocked
 * */
class SetItemUnlockedCoroutine(
    private val viewModel : ResourceViewModel,
    private val rawResource: RawResourceDto
) {

    suspend operator fun invoke() {
        val dao = viewModel.repository.resourceDao

        dao.setUnlocked(rawResource.id, true)

    }
}
