package app.resource.viewmodel

/**
 * marks the current resource as unlocked and posts it again
 * */
class SetCachedItemUnlockedCoroutine(private val viewModel : ResourceViewModel) {

    /**
     * Does nothing when no resource is current; only the stored row changes, not the in-memory
     * object.
     */
    suspend operator fun invoke() {
        val resource = viewModel.currentResource ?: return
        val dao = viewModel.repository.resourceDao
        dao.setUnlocked(resource.id, true)

        // Falls back to the live data value, which throws if that is also null.
        viewModel.postEvent(ResourceViewModel.ResourceEvent.ResourceLoaded(viewModel.currentResource ?: viewModel.resourceLiveData.value!!))

    }
}
