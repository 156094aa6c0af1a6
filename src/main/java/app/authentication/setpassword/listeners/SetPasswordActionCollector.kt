/*
 * Runs the use case with the constructor's password through createFlowChannel and passes each
 * emitted response, with the view model and action string, to dispatchResponse.
 */
package app.authentication.setpassword.listeners

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

class SetPasswordActionCollector(private val viewModel: SetPasswordViewModel, private val password: String) {
    suspend operator fun invoke(action: String) {
        createFlowChannel { viewModel.setPasswordUseCase.execute(password) }.collect { response ->
            dispatchResponse(viewModel,action, response)
        }
    }

}
