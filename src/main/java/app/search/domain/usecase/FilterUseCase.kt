/*
 * Hands the repository's config flow to createFlowChannel for the view model to collect.
 */
package app.search.domain.usecase

import app.core.coroutines.createFlowChannel
import app.search.domain.repository.SearchRepository

class FilterUseCase(val repository: SearchRepository) {
    fun execute() = createFlowChannel { repository.getConfig() }
}
