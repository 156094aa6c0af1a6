/*
 * Dialog screen for signing in with a country code and phone number. Form and button listeners
 * each receive this fragment, and the public fields they can write (countryCode, phoneNumber and
 * the two validity flags) are what signIn reads. signIn checks those fields in a fixed order and
 * launches the request on the view model's IO dispatcher under the "ACTION_SIGN_IN" key.
 * SignInStateHandler receives signInState updates tied to the view lifecycle. When the view is
 * destroyed, onDismissed resets the view state and clears the phone view's listeners.
 */
package co.selmeno.authentication.presentation.signin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.auth.binding.PhoneNumberBinding
import co.selmeno.authentication.launchActionJob
import app.authentication.signin.SignInActionListener
import app.authentication.signin.SignInClickListener
import app.authentication.signin.SignInFormListener
import app.authentication.signin.SignInRequestCoroutine
import app.authentication.signin.SignInStateHandler
import app.authentication.signin.SignInViewModel
import app.base.ui.BaseDialogFragment
import app.loading.state.ViewStatus
import co.selmeno.filmgardi.R
import app.search.filter.StateHelper
import app.state.global.GlobalStateManager
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import co.selmeno.state.globalstate.model.ImplicitRoute
import co.selmeno.utils.ViewUtils
import app.ui.viewBinding

class SignInFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseDialogFragment<SignInViewModel>(R.layout.fragment_signin) {

    val binding: PhoneNumberBinding by viewBinding(PhoneNumberBinding::bind)
    val viewModel: SignInViewModel by LazyDelegate(viewModels { viewModelFactory })

    /**
     * A null value means the field was never filled in, and signIn reports that before it looks at
     * the validity flags.
     */
    var countryCode: String? = null
    var phoneNumber: String? = null
    var isCountryCodeValid = false
    var isPhoneNumberValid = false
    /**
     * Stays empty unless a pending "register" route supplies a payload, and it is sent to the
     * request either way.
     */
    private var referral: String = ""

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden on pause and shown again on resume, so it follows whether the
        // phone field is visible.
        ViewUtils.hideKeyboard(binding.singInPhoneNumberView.phoneNumberEditText)
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.showKeyboard(binding.singInPhoneNumberView.phoneNumberEditText)
    }

    /**
     * No content setup is needed here because onViewCreated does all the view wiring.
     */
    override fun initDialogContent() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize view
        ViewUtils.showBackButton(binding.header.authenticationHeaderBack)

        // Bind listeners
        binding.singInPhoneNumberView.setListenerOnCode(SignInFormListener(this))
        binding.singInPhoneNumberView.setListenerOnPhone(SignInActionListener(this))
        binding.signInButton.setOnClickListener(SignInClickListener(this))

        // Observe state
        StateHelper.collectWithLifecycle(
            viewModel.signInState,
            viewLifecycleOwner,
            SignInStateHandler(this)
        )

        // Take the referral code from a pending register route
        val route = GlobalStateManager.routeFlow.value
        // Only a "register" path sets referral, and a null payload leaves it empty.
        when (route.path) {
            "register" -> referral = route.payload ?: ""
        }
    }

    /**
     * Nothing else calls onDismissed: the screen's view going away (left for the next screen, or
     * back) is when it is dismissed.
     */
    override fun onDestroyView() {
        // Runs before super.onDestroyView so the binding is still reachable when onDismissed uses
        // it.
        onDismissed()
        super.onDestroyView()
    }

    override fun onDismissed() {
        // Clears loading, status and message so the next time the screen opens it starts from
        // INITIAL.
        viewModel.updateViewState(false, null, null, viewStatus = ViewStatus.INITIAL, message = null)

        // Remove listeners
        binding.singInPhoneNumberView.countryCodeListener = null
        // After this, the phone view keeps no listener callbacks once the view is gone.
        binding.singInPhoneNumberView.submitButtonListener = null
    }

    /**
     * An empty recaptchaToken is passed through unchanged when the caller has none.
     */
    fun signIn(recaptchaToken: String = "") {
        // Local copies let the null checks below smart-cast, because the fields are mutable vars.
        val countryCode = this.countryCode
        val phoneNumber = this.phoneNumber

        // Only the first failing check shows a message. For example, a code of "+1" with
        // phoneNumber null shows the empty-phone error, whatever the flags hold.
        when {
            countryCode == null -> ViewUtils.showMessage(this, getString(R.string.error_message_countryCodeIsEmpty))
            phoneNumber == null -> ViewUtils.showMessage(this, getString(R.string.error_message_phoneNumberIsEmpty))
            !isCountryCodeValid -> ViewUtils.showMessage(this, getString(R.string.error_message_countryCodeWrong))
            !isPhoneNumberValid -> ViewUtils.showMessage(this, getString(R.string.error_message_phoneNumberWrong))
            else -> viewModel.launchActionJob(
                "ACTION_SIGN_IN",
                viewModel.dispatchers.io,
            ) { action ->
                SignInRequestCoroutine(
                    viewModel,
                    countryCode,
                    phoneNumber,
                    recaptchaToken,
                    referral,
                )(action)
            }
        }
    }
}
