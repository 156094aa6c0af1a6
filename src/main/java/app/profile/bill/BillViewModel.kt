/*
 * Holds the bill screen state in a StateFlow and runs the bill submission and token refresh jobs.
 * submitBill collects the bill use case's flow on the IO dispatcher and passes each response to
 * dispatchResponse. The BaseViewModel overrides react by action name or by response type. A Bill
 * response is followed by a token refresh under ACTION_UPDATE_REFRESH_TOKEN, and a RefreshToken
 * response stores the new access token and ends loading. Only ACTION_SUBMIT_BILL changes loading
 * and message state; a refresh-token message goes to ProfileViewHelpers instead.
 */
package app.profile.bill

import android.content.SharedPreferences
import app.base.ui.BaseViewModel
import app.core.coroutines.dispatchResponse
import app.core.coroutines.launchActionJob
import app.core.coroutines.refreshToken
import app.core.coroutines.saveAccessToken
import app.di.factory.ProfileViewHelpers
import app.dispatch.CoroutineDispatchers
import app.loading.state.ViewStatus
import app.profile.usecase.BillUseCase
import app.profile.usecase.RefreshTokenUseCase
import app.search.filter.setStateValue
import co.selmeno.networking.response.RefreshToken
import co.selmeno.profile.data.model.bill.response.Bill
import co.selmeno.profile.presentation.state.BillViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class BillViewModel(
    private val sharedPreferences: SharedPreferences,
    private val dispatcher: CoroutineDispatchers,
    private val billUseCase: BillUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase
) : BaseViewModel() {

    /**
     * Only seeds the flow; later updates go through billState, so this field keeps the initial
     * state.
     */
    private var currentState = BillViewState()
    var billState = MutableStateFlow(currentState)

    /**
     * Each argument defaults to its current value, so updateState(message = null) keeps isLoading
     * and viewStatus. copy is called with positional arguments, so BillViewState's first three
     * constructor parameters must stay in this order.
     */
    fun updateState(
        isLoading: Boolean = billState.value.isLoading,
        viewStatus: ViewStatus = billState.value.viewStatus,
        message: String? = billState.value.message
    ) = billState.setStateValue(billState.value.copy(isLoading, viewStatus, message))

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        when (actionType) {
            "ACTION_SUBMIT_BILL" ->
                updateState(viewStatus = viewStatus, message = message)

            "ACTION_UPDATE_REFRESH_TOKEN" -> ProfileViewHelpers.handleRefreshTokenFail()
        }
    }

    /**
     * Loading changes for the refresh action are ignored, so the loading state follows the bill
     * submission only.
     */
    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) =
        when (actionType) {
            "ACTION_SUBMIT_BILL" -> updateState(isLoading = isLoading, viewStatus = viewStatus)
            else -> Unit
        }

    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        when (response) {
            is Bill ->
                refreshToken("ACTION_UPDATE_REFRESH_TOKEN", dispatcher, sharedPreferences) { action, token ->
                    refreshTokenUseCase.execute(token).collect { result ->
                        dispatchResponse(action, result)
                    }
                }

            is RefreshToken -> {
                sharedPreferences.saveAccessToken(response.accessToken)
                updateState(
                    isLoading = false,
                    viewStatus = viewStatus
                )
            }

            else -> Unit
        }
    }

    /**
     * actionCode names the job; only "ACTION_SUBMIT_BILL" makes setLoading and onMessage update
     * the state.
     */
    fun submitBill(actionCode: String, accessToken: String, planId: String) {
        launchActionJob(actionCode, dispatcher.io) { action ->
            val submitBill = billUseCase.execute(accessToken, planId)

            submitBill.collect { response ->
                dispatchResponse(action, response)
            }
        }
    }

    fun updateRefreshToken() {
        refreshToken("ACTION_UPDATE_REFRESH_TOKEN", dispatcher, sharedPreferences) { action, token ->
            refreshTokenUseCase.execute(token).collect { result ->
                dispatchResponse(action, result)
            }
        }
    }

}
