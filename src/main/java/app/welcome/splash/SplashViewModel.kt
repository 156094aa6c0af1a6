/*
 * Keeps the splash screen state in a StateFlow and updates it from base-class callbacks. onMessage
 * and setLoading act only on the ACTION_VERSION_CONTROL action. handleResponse acts only on null
 * or Int responses. Each of them goes through updateState, which copies the current value with the
 * named fields changed.
 */
package app.welcome.splash

import app.base.ui.BaseViewModel
import app.dispatch.CoroutineDispatchers
import app.loading.state.ViewStatus
import app.search.filter.setStateValue
import app.welcome.usecase.SplashUseCase
import co.selmeno.welcome.presentation.state.SplashViewState
import kotlinx.coroutines.flow.MutableStateFlow

class SplashViewModel(
    val dispatcher: CoroutineDispatchers,
    val splashUseCase: SplashUseCase
) : BaseViewModel() {

    val dispatchers get() = dispatcher


    /**
     * This field only seeds the flow; later updates go to splashState and leave it at its initial
     * value.
     */
    private var viewState: SplashViewState = SplashViewState()

    lateinit var splashState: MutableStateFlow<SplashViewState>

    init {
        splashState = MutableStateFlow(viewState)
    }

    /**
     * The defaults read the current flow value, so omitted fields stay as they are; for example,
     * updateState(isLoading = true) keeps status, viewStatus and message.
     */
    private fun updateState(
        isLoading: Boolean = splashState.value.isLoading,
        splash: Int? = splashState.value.status,
        viewStatus: ViewStatus = splashState.value.viewStatus,
        message: String? = splashState.value.message
    ) {
        splashState.setStateValue(
            splashState.value.copy(
                isLoading = isLoading,
                status = splash,
                viewStatus = viewStatus,
                message = message,
            )
        )
    }

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        when (actionType) {
            "ACTION_VERSION_CONTROL" -> {
                updateState(message = message, viewStatus = viewStatus)
            }
        }
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        when (actionType) {
            "ACTION_VERSION_CONTROL" -> {
                updateState(isLoading = isLoading, viewStatus = viewStatus)
            }
        }
    }

    override fun <T> handleResponse(
        response: T,
        viewStatus: ViewStatus
    ) {
        when (response) {
            // A null response is stored as well and clears any earlier status, which
            // SplashStateObserver reads as a signal to proceed; responses of other types are
            // ignored.
            null, is Int -> {
                updateState(
                    splash = response as Int?,
                    viewStatus = viewStatus
                )

            }
        }
    }

}
