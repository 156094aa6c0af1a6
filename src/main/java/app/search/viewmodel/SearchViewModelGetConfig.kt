/*
 * Collects the filter use case's flow and passes each result to dispatchResponse, tagged with the
 * caller's action.
 */
package app.search.viewmodel

import app.core.coroutines.dispatchResponse

suspend fun SearchViewModel.getConfig(action: String) {

    val response = filterUseCase.execute()

    response.collect { dispatchResponse(action, it) }
}
