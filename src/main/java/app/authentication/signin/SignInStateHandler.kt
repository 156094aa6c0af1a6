/*
 * Renders SignInViewState changes onto the sign-in screen. LOADING swaps the progress view and the
 * button, ERROR shows the message once and clears it through the view model, and SUCCESS builds a
 * StepTwoNavigationModel and navigates onward. The model combines the country code and phone
 * number that the input listeners stored on the fragment with the token, hasPass and destination
 * from the response. Navigation depends on both listener-set fields being non-null, so a
 * successful sign-in with either input unrecorded leaves the screen where it is.
 */
package app.authentication.signin

import app.core.coroutines.navigate
import app.view.utils.gone
import app.view.utils.showErrorMessage
import app.view.utils.visible
import app.loading.state.ViewStatus
import co.selmeno.authentication.presentation.signin.SignInFragment
import co.selmeno.authentication.presentation.signin.state.SignInViewState
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.authentication.StepTwoNavigationModel
import androidx.core.os.bundleOf

/**
 * As a function type, an instance can be called directly with each new state.
 */
internal class SignInStateHandler(
    private val fragment: SignInFragment
): (SignInViewState) -> Unit {
    override fun invoke(state: SignInViewState) {
        when (state.viewStatus) {
            ViewStatus.LOADING -> {
                // Both branches show one of the two views and hide the other, so the loading
                // indicator and the button are never visible together.
                if (state.isLoading) {
                    fragment.binding.singInLoading.visible()
                    fragment.binding.signInButton.gone()
                } else {
                    fragment.binding.singInLoading.gone()
                    fragment.binding.signInButton.visible()
                }
            }
            ViewStatus.ERROR -> {
                val code = state.responseCode
                val message = state.message
                // This null check also stops a loop: clearing the message re-emits a state that is
                // still ERROR, which comes back here with a null message and does nothing.
                if (message != null) {
                    fragment.showErrorMessage(message)
                    // Clears the message so it is shown only once
                    fragment.viewModel.updateViewState(message = null)
                }
            }
            ViewStatus.SUCCESS -> {
                val countryCode = fragment.countryCode
                val phoneNumber = fragment.phoneNumber
                // Both values come from the input listeners; if either is still null, the success
                // state is ignored and no navigation happens.
                if (countryCode != null && phoneNumber != null) {
                    val destination = state.destination
                    if (destination != null) {
                        // A destination other than login or register matches no branch, so nothing
                        // happens.
                        when (destination) {
                            "login" -> {
                                val model = StepTwoNavigationModel(
                                    code = countryCode,
                                    phone = phoneNumber,
                                    token = state.token,
                                    hasPass = state.hasPass,
                                    destination = state.destination
                                )
                                // The model travels under the key navigationModel, so the
                                // receiving screens must read it under the same key.
                                val bundle = bundleOf("navigationModel" to model)

                                // hasPass is nullable, and only an explicit true leads to the
                                // password screen; false or null both go to verification.
                                if (state.hasPass == true) {
                                    fragment.navigate(
                                        from = R.id.SignInFragment,
                                        to = R.id.action_signInFragment_to_loginPasswordFragment,
                                        bundle = bundle
                                    )
                                } else {
                                    fragment.navigate(
                                        from = R.id.SignInFragment,
                                        to = R.id.action_signInFragment_to_verificationFragment,
                                        bundle = bundle
                                    )
                                }
                            }
                            "register" -> {
                                val model = StepTwoNavigationModel(
                                    code = countryCode,
                                    phone = phoneNumber,
                                    token = state.token,
                                    hasPass = state.hasPass,
                                    destination = state.destination
                                )
                                val bundle = bundleOf("navigationModel" to model)

                                // Registration always goes to verification, whatever hasPass
                                // holds.
                                fragment.navigate(
                                    from = R.id.SignInFragment,
                                    to = R.id.action_signInFragment_to_verificationFragment,
                                    bundle = bundle
                                )
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
