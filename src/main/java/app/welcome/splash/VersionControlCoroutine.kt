/*
 * Collects the splash use case's flow and passes each result to dispatchResponse for the view
 * model, under the given action.
 */
package app.welcome.splash

import app.core.coroutines.dispatchResponse
import app.core.result2.ApiResult
import co.selmeno.welcome.data.model.SplashResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class VersionControlCoroutine(private val viewModel: SplashViewModel) :
    suspend (CoroutineScope, String) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, action: String) {
        viewModel.splashUseCase.execute().collect(VersionControlCollector(action))
    }

    inner class VersionControlCollector(private val action: String) : FlowCollector<ApiResult<SplashResponse>> {
        override suspend fun emit(value: ApiResult<SplashResponse>) {
            // Each emission waits 2.5 seconds before it is dispatched, so the splash screen stays
            // up at least that long for every result.
            delay(2500)
            dispatchResponse(viewModel, action, value)
        }

    }
}
