package co.selmeno.authentication.presentation.loginpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import co.selmeno.authentication.databinding.FragmentLoginPasswordBinding
import app.core.coroutines.getArgument
import app.core.coroutines.launchActionJob
import app.base.ui.BaseDialogFragment
import app.loading.state.ViewStatus
import co.selmeno.filmgardi.R
import app.search.filter.collectWithLifecycle
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import co.selmeno.navigation.model.authentication.StepTwoNavigationModel
import app.ui.viewBinding
import co.selmeno.utils.showKeyboard
import co.selmeno.utils.toastError
import unnamed.LoginPasswordClickListener

class LoginPasswordFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseDialogFragment<LoginPasswordViewModel>(R.layout.fragment_login_password) {

    private var stepTwoNavigationModel: StepTwoNavigationModel? = null

    private var isActive = true

    private val viewModel by LazyDelegate(viewModels<LoginPasswordViewModel> { viewModelFactory })
    private val binding by viewBinding(FragmentLoginPasswordBinding::bind)

    override fun P0(view: View, savedInstanceState: Bundle?) {
        // Without the argument the phone is left unchanged, and submitPassword then proceeds only
        // if the state already holds one.
        stepTwoNavigationModel = getArgument("navigationModel")
        stepTwoNavigationModel?.let { navigationModel ->
            viewModel.updateState(
                phone = navigationModel.phone
            )
        }
        binding.apply {
            // the shared click listener picks its action by index
            header.imgCloseVerify.setOnClickListener(LoginPasswordClickListener(0, this@LoginPasswordFragment))
            loginPasswordEditText.apply {
                setOnTouchListener(PasswordVisibilityTouchListener(this@LoginPasswordFragment))
                setOnEditorActionListener(PasswordEditorActionListener(this@LoginPasswordFragment))
            }.also { showKeyboard(it) }
            loginPasswordButton.setOnClickListener(LoginPasswordClickListener(1, this@LoginPasswordFragment))
            loginPasswordEnterSmsButton.setOnClickListener(LoginPasswordClickListener(2, this@LoginPasswordFragment))
        }
        viewModel.loginPasswordState.collectWithLifecycle(
            lifecycleOwner = viewLifecycleOwner,
            collector = LoginStateObserver(this@LoginPasswordFragment)
        )
    }

    override fun H0() {
        super.H0()
        binding.apply {
            loginPasswordEditText.apply {
                // The typed password is wiped so it does not stay in the field.
                setText("")
            }
        }
    }

    override fun onDismissed() {
        // Resets loading, phone and error and drops the navigation model, so a later showing
        // starts from the initial state.
        viewModel.updateState(
            applyLoading = false,
            phone = null,
            loadingStatus = ViewStatus.INITIAL,
            error = null
        )
        stepTwoNavigationModel = null
    }

    fun submitPassword(password: String) {
        // An empty password only shows a toast; a missing phone is skipped with no message.
        if (password != "") {
            val phone = viewModel.loginPasswordViewState.phone
            // The login runs on the io dispatcher, keyed by its action name.
            if (phone != null) viewModel.launchActionJob(
                "ACTION_LOGIN_WITH_PASSWORD",
                viewModel.dispatchers.io,
                LoginSuspendAction(viewModel, phone, password, null)
            )
        }
        else toastError(getString(R.string.error_message_passwordIsEmpty))
    }

    /**
     * Nothing extra to set up here; all wiring happens in P0.
     */
    override fun initDialogContent() = Unit
}
