/*
 * Stores the query on the view model, runs the repository search with it, and copies each result
 * into a RawResourceDto. Its downloaded and unlocked flags come from the saved properties for that
 * id, or from the result itself when none are saved. The built list replaces the value of
 * resourcesLiveData in one assignment.
 */
package app.resource.viewmodel

import app.model.RawResourceDto
import app.shared.toResourceProperty

/**
 * runs the repository search with the search query as the search keyword
 * */
class SubmitSearchQueryCoroutine(
    private val viewModel : ResourceViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        viewModel.query = query
        val categorySearchResults = viewModel.repository.doSearch(viewModel.query)
        val transformedData = arrayListOf<RawResourceDto>()
        categorySearchResults.forEach { r ->
            // The stored flags (downloaded, unlocked) win over the fresh defaults.
            val property = viewModel.repository.resourceDao.getProperties(r.id) ?: r.toResourceProperty()
            transformedData.add(
                RawResourceDto(
                    r.images,
                    r.updatedAt,
                    r.userId,
                    r.rewarded,
                    r.name,
                    r.files,
                    r.createdAt,
                    r.id,
                    r.category,
                    r.version,
                    r.desc,
                    property.downloaded,
                    property.unlocked
                )
            )
        }
        // Assigning value directly rather than posting it requires running on the main thread.
        viewModel.resourcesLiveData.value = transformedData

    }
}
