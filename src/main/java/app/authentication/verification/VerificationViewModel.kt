/*
 * Backs a code-verification screen with two immutable state snapshots, one for verifying and one
 * for resending, each mirrored into a MutableStateFlow. Each action is started with
 * launchActionJob under an action key, and every emitted result is handed with the view model to
 * dispatchResponse. The overrides postMessage, setLoading and handleResponse use the action key or
 * the response type to pick which snapshot to update. Every update copies the snapshot and then
 * pushes the copy to its flow, so the snapshot and the flow stay in step only while changes go
 * through the two update methods.
 */
package app.authentication.verification

import android.content.SharedPreferences
import app.base.ui.BaseViewModel
import app.core.coroutines.createFlowChannel
import app.core.coroutines.createUserSessionPair
import app.core.coroutines.dispatchResponse
import app.core.coroutines.launchActionJob
import app.dispatch.CoroutineDispatchers
import app.domain.usecase.ForgetPasswordUseCase
import app.domain.usecase.SignInUseCase
import app.domain.usecase.VerificationUseCase
import app.loading.state.ViewStatus
import app.search.filter.setStateValue
import app.search.filter.writeAndReadToken
import co.selmeno.authentication.data.model.forgetpassword.response.ForgetPasswordResponse
import co.selmeno.authentication.data.model.signin.response.SignInResponse
import co.selmeno.authentication.data.model.verification.response.VerificationResponse
import co.selmeno.authentication.presentation.verification.state.ResendViewState
import co.selmeno.authentication.presentation.verification.state.VerificationViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class VerificationViewModel(
    val preferences: SharedPreferences,
    val dispatcher: CoroutineDispatchers,
    val verificationUseCase: VerificationUseCase,
    val signInUseCase: SignInUseCase,
    val forgetPasswordUseCase: ForgetPasswordUseCase
) : BaseViewModel() {

    var verificationViewState = VerificationViewState()
    var resendViewState = ResendViewState()

    /**
     * Both flows start from the initial snapshots above, so collectors see a default state before
     * any action runs.
     */
    var verificationState = MutableStateFlow(verificationViewState)
    var resendState = MutableStateFlow(resendViewState)

    /**
     * Every default reads the current snapshot, so a caller names only the fields that change and
     * the rest keep their values; passing null explicitly to a nullable field clears it.
     */
    fun updateResendState(
        isLoadingResendAgain: Boolean = resendViewState.isLoadingResendAgain,
        phone: String? = resendViewState.phone,
        code: String? = resendViewState.code,
        token: String? = resendViewState.token,
        hasPass: Boolean? = resendViewState.hasPass,
        responseCode: Int = resendViewState.responseCode,
        destination: String? = resendViewState.destination,
        viewStatus: ViewStatus = resendViewState.viewStatus,
        message: String? = resendViewState.message
    ) {
        resendViewState = resendViewState.copy(
            isLoadingResendAgain = isLoadingResendAgain,
            phone = phone,
            code = code,
            token = token,
            hasPass = hasPass,
            responseCode = responseCode,
            destination = destination,
            viewStatus = viewStatus,
            message = message
        )
        // The snapshot is replaced first and then pushed, so the flow always receives the
        // already-copied state.
        resendState.setStateValue(resendViewState)
    }

    fun updateVerificationState(
        isLoading: Boolean = verificationViewState.isLoading,
        redirectTo: Pair<String, Boolean> = verificationViewState.isRedirectTo,
        viewStatus: ViewStatus = verificationViewState.viewStatus,
        message: String? = verificationViewState.message
    ) {
        verificationViewState = verificationViewState.copy(
            isLoading = isLoading,
            isRedirectTo = redirectTo,
            viewStatus = viewStatus,
            message = message
        )
        verificationState.setStateValue(verificationViewState)
    }

    override fun postMessage(
        actionType: String,
        message: String,
        viewStatus: ViewStatus,
        code: Int
    ) {
        // An action key that matches neither constant falls through and changes no state.
        when (actionType) {
            ACTION_VERIFY -> updateVerificationState(
                message = message,
                viewStatus = viewStatus
            )
            // Only the resend branch stores the numeric code as responseCode; the verify branch
            // ignores it.
            ACTION_RESEND_AGAIN -> updateResendState(
                message = message,
                responseCode = code,
                viewStatus = viewStatus
            )
        }
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        when (actionType) {
            // Verify loading uses isLoading, while resend loading uses the separate
            // isLoadingResendAgain flag, so the two actions can show progress independently.
            ACTION_VERIFY -> updateVerificationState(
                isLoading = isLoading,
                viewStatus = viewStatus
            )
            ACTION_RESEND_AGAIN -> updateResendState(
                isLoadingResendAgain = isLoading,
                viewStatus = viewStatus
            )
        }
    }

    /**
     * Responses are matched by type rather than by action key; any other type is ignored.
     */
    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        if (response is SignInResponse) {
            updateResendState(
                token = response.token,
                viewStatus = viewStatus
            )
        } else if (response is ForgetPasswordResponse) {
            updateResendState(
                token = response.token,
                viewStatus = viewStatus
            )
        } else if (response is VerificationResponse) {
            // Prefer the token kept in preferences, fall back to the one in the response
            val accessToken = preferences.writeAndReadToken(
                response.accessToken,
                true
            )
            // If the stored token comes back null or empty, the response's own accessToken is
            // used, so an empty read still redirects with the server's token.
            updateVerificationState(
                redirectTo = createUserSessionPair(
                    if (accessToken.isNullOrEmpty()) {
                        response.accessToken
                    } else {
                        accessToken
                    }
                ),
                viewStatus = viewStatus
            )
        }
    }

    /**
     * Delegates to verify with the same arguments.
     */
    fun verifyCode(token: String, code: Int) = verify(token, code)

    /**
     * Runs on the main dispatcher under ACTION_VERIFY, so its loading and message updates land in
     * the verification state.
     */
    fun verify(token: String, code: Int) = launchActionJob(ACTION_VERIFY, dispatcher.main) { action ->
        createFlowChannel { verificationUseCase.execute(token, code) }.collect {
            dispatchResponse(this@VerificationViewModel, action, it)
        }
    }
    /**
     * Uses ACTION_RESEND_AGAIN, so a sign-in result here updates resend state, and a
     * SignInResponse token is stored there rather than in verification state.
     */
    fun sendSmsFromSignIn(
        phone: String,
        password: String,
        pushToken: String,
    ) = launchActionJob(ACTION_RESEND_AGAIN, dispatcher.main) { action ->
        signInUseCase.execute(phone, password, pushToken, "").collect {
            dispatchResponse(this@VerificationViewModel, action, it)
        }
    }
    /**
     * Also keyed as ACTION_RESEND_AGAIN, so it shares the resend state and loading flag with
     * sendSmsFromSignIn.
     */
    fun sendSmsFromForgetPassword(code: String, phone: String) = launchActionJob(
        ACTION_RESEND_AGAIN,
        dispatcher.main
    ) { action ->
        createFlowChannel { forgetPasswordUseCase.execute(code, phone) }.collect {
            dispatchResponse(this@VerificationViewModel, action, it)
        }
    }

    /**
     * These keys are the only values the when branches in postMessage and setLoading match.
     */
    companion object {
        const val ACTION_VERIFY = "ACTION_VERIFY"
        const val ACTION_RESEND_AGAIN = "ACTION_RESEND_AGAIN"
    }
}
