/*
 * Runs profileUseCase for the action and passes each emitted response, with the action, to
 * dispatchResponse.
 */
package app.profile.viewmodel

import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

suspend fun ProfileViewModel.logOutCoroutine(action: String) {
     profileUseCase.execute(action).collect { response ->
            dispatchResponse(action, response)
        }
}
