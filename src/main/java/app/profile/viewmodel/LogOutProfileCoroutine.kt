/*
 * Same pipeline as logOutCoroutine: collects profileUseCase.execute(action) and hands each
 * response, with its action, to dispatchResponse.
 */
package app.profile.viewmodel

import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

 suspend fun ProfileViewModel.logOutProfileCoroutine(action: String) {
     profileUseCase.execute(action).collect { response ->
            dispatchResponse(action, response)
        }
}
