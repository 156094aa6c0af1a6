/*
 * Runs the password step of login. The phone number from the navigation argument goes into the
 * view model's state, listeners are attached to the header, buttons and password field, and
 * loginPasswordState is collected for the view's lifecycle through LoginStateObserver.
 * submitPassword starts the login action on the io dispatcher only when the password is non-empty
 * and a phone is known. On pause the typed password is cleared, and when the view is destroyed the
 * loading, phone and error state is reset.
 */
package co.selmeno.authentication.presentation.loginpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.auth.binding.PasswordEntryBinding
import co.selmeno.authentication.getArgument
import co.selmeno.authentication.launchActionJob
import app.base.ui.BaseDialogFragment
import app.loading.state.ViewStatus
import co.selmeno.filmgardi.R
import app.search.filter.collectWithLifecycle
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.di.settings.LoginPasswordViewModel
import app.di.settings.LoginStateObserver
import app.di.settings.LoginSuspendAction
import app.di.settings.PasswordEditorActionListener
import app.di.settings.PasswordVisibilityTouchListener
import co.selmeno.navigation.model.authentication.StepTwoNavigationModel
import app.ui.viewBinding
import co.selmeno.utils.showKeyboard
import co.selmeno.utils.toastError
import unnamed.LoginPasswordClickListener

class LoginPasswordFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseDialogFragment<LoginPasswordViewModel>(R.layout.fragment_login_password) {

    /**
     * Filled from the "navigationModel" argument in onViewCreated and set back to null in
     * onDismissed.
     */
    var stepTwoNavigationModel: StepTwoNavigationModel? = null

    var isInitialized = true

    val viewModel by LazyDelegate(viewModels<LoginPasswordViewModel> { viewModelFactory })
    val binding by viewBinding(PasswordEntryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stepTwoNavigationModel = getArgument("navigationModel")
        // With no navigation argument, the phone in state stays as it was, so submitPassword may
        // find it null.
        stepTwoNavigationModel?.let { navigationModel ->
            viewModel.updateState(
                phone = navigationModel.phone
            )
        }
        binding.apply {
            // the shared click listener picks its action by index
            header.authenticationHeaderBack.setOnClickListener(LoginPasswordClickListener(0, this@LoginPasswordFragment))
            loginPasswordEditText.apply {
                setOnTouchListener(PasswordVisibilityTouchListener(this@LoginPasswordFragment))
                setOnEditorActionListener(PasswordEditorActionListener(this@LoginPasswordFragment))
            }.also { showKeyboard(it) }
            loginPasswordButton.setOnClickListener(LoginPasswordClickListener(1, this@LoginPasswordFragment))
            loginPasswordEnterSmsButton.setOnClickListener(LoginPasswordClickListener(2, this@LoginPasswordFragment))
        }
        viewModel.loginPasswordState.collectWithLifecycle(
            viewLifecycleOwner,
            LoginStateObserver(this@LoginPasswordFragment)
        )
    }

    override fun onPause() {
        super.onPause()
        binding.apply {
            loginPasswordEditText.apply {
                // The field is emptied on every pause, so a password typed before leaving is gone
                // on return.
                setText("")
            }
        }
    }

    /**
     * Nothing else calls onDismissed: the screen's view going away (left for the next screen, or
     * back) is when it is dismissed.
     */
    override fun onDestroyView() {
        onDismissed()
        super.onDestroyView()
    }

    override fun onDismissed() {
        // Resetting phone to null means a later submitPassword does nothing until onViewCreated
        // sets a phone again.
        viewModel.updateState(
            applyLoading = false,
            phone = null,
            loadingStatus = ViewStatus.INITIAL,
            error = null
        )
        stepTwoNavigationModel = null
    }

    fun submitPassword(password: String) {
        // Only the exact empty string reaches the toast; a password of three spaces, "   ", is not
        // equal to "" and goes on to be submitted.
        if (password != "") {
            val phone = viewModel.loginPasswordViewState.phone
            // A null phone skips the login silently, with no toast. Otherwise the job runs on the
            // io dispatcher under the key ACTION_LOGIN_WITH_PASSWORD, and its lambda passes the
            // action to a LoginSuspendAction built from the view model, phone and password.
            if (phone != null) viewModel.launchActionJob(
                "ACTION_LOGIN_WITH_PASSWORD",
                viewModel.dispatchers.io,
            ) { action -> LoginSuspendAction(viewModel, phone, password)(action) }
        }
        else toastError(getString(R.string.error_message_passwordIsEmpty))
    }

    /**
     * Nothing extra to set up here; all wiring happens in onViewCreated.
     */
    override fun initDialogContent() = Unit
}
