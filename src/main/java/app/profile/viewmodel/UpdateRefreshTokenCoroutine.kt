/*
 * Runs refreshTokenUseCase on the token and passes each emitted response, tagged with action, to
 * dispatchResponse.
 */
package app.profile.viewmodel

import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

suspend fun ProfileViewModel.updateRefreshTokenCoroutine(action: String, token: String) {
    refreshTokenUseCase.execute(token).collect { response ->
        dispatchResponse(action, response)
    }
}
