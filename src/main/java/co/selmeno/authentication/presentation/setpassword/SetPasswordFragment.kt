/*
 * A dialog-style screen where the user types a password twice, then submits it or skips.
 * onViewCreated hands the fragment itself to listener classes for both fields, both buttons and
 * back presses. It also feeds the view model's setPasswordState to SetPasswordStateObserver.
 * validateAndSetPassword checks the fields on the spot and only then starts the set-password
 * action on the view model. When the view is destroyed, the view model's view state is reset.
 */
package co.selmeno.authentication.presentation.setpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels

import co.selmeno.filmgardi.R

import app.base.ui.BaseDialogFragment
import app.core.coroutines.launchActionJob
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.loading.state.ViewStatus
import app.search.filter.StateHelper
import app.ui.viewBinding
import app.utils.ViewUtils

import app.authentication.setpassword.listeners.PasswordVisibilityTouchListener
import app.authentication.setpassword.listeners.RepeatPasswordVisibilityTouchListener
import app.authentication.setpassword.listeners.SetPasswordActionCollector
import app.authentication.setpassword.listeners.SetPasswordBackCallback
import unnamed.SetPasswordClickListener
import app.authentication.setpassword.listeners.SetPasswordEditorActionListener
import app.authentication.setpassword.listeners.SetPasswordStateObserver
import app.authentication.setpassword.listeners.SetPasswordViewModel

class SetPasswordFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseDialogFragment<SetPasswordViewModel>(R.layout.fragment_setpassword) {

    override fun initDialogContent() {

    }

    val binding by viewBinding(SetPasswordBinder)
    /**
     * Created lazily from the factory passed to the constructor, so the factory must be set before
     * first access.
     */
    val viewModel by LazyDelegate(viewModels<SetPasswordViewModel> { viewModelFactory })
    /**
     * Mutable flags, one per password field, both starting true; the touch listeners receive this
     * fragment and so can reach them.
     */
    var passwordVisible = true
    var repeatPasswordVisible = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The header's back arrow is hidden; back presses go through the callback registered
            // below instead.
            ViewUtils.hide(header.authenticationHeaderBack)
            setPasswordEditText.setOnTouchListener(PasswordVisibilityTouchListener(this@SetPasswordFragment))
            setPasswordRepeatEditText.setOnTouchListener(RepeatPasswordVisibilityTouchListener(this@SetPasswordFragment))
            setPasswordRepeatEditText.setOnEditorActionListener(SetPasswordEditorActionListener(this@SetPasswordFragment))
            // Both buttons share one listener class, told apart only by the first argument.
            setPasswordButton.setOnClickListener(SetPasswordClickListener(0, this@SetPasswordFragment))
            setPasswordSkipButton.setOnClickListener(SetPasswordClickListener(1, this@SetPasswordFragment))
            // Collection is bound to viewLifecycleOwner, so updates follow the view's lifetime
            // rather than the fragment's.
            StateHelper.collectWithLifecycle(
                viewModel.setPasswordState,
                viewLifecycleOwner,
                SetPasswordStateObserver(this@SetPasswordFragment)
            )
            // Registering with viewLifecycleOwner removes the callback automatically when the view
            // is destroyed, so recreated views do not stack callbacks.
            requireActivity().let { activity ->
                activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, SetPasswordBackCallback(this@SetPasswordFragment, true))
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
        // Sets loading to false and status to INITIAL, with null as the third argument, so the
        // next visit does not start from this one's state.
        viewModel.applyViewState(false, ViewStatus.INITIAL, null)
    }

    /**
     * Checks run in order and the first failure shows its one message and stops. For example,
     * ("abc", "") reports the repeat field empty, ("abc", "abd") reports a mismatch, and ("abc",
     * "abc") launches the action.
     */
    fun validateAndSetPassword(password: String, repeatPassword: String) {
        // Only the exact empty string counts as empty, so a password of spaces passes.
        if (password != "") {
            if (repeatPassword != "") {
                if (password == repeatPassword) {
                    // Runs on the view model's io dispatcher under the "ACTION_SET_PASSWORD" key;
                    // each action is handed to a new SetPasswordActionCollector holding the
                    // password.
                    viewModel.launchActionJob(
                        "ACTION_SET_PASSWORD",
                        dispatcher = viewModel.dispatcher.io,
                    ) { action -> SetPasswordActionCollector(viewModel, password)(action) }
                } else {
                    ViewUtils.showMessage(
                        this,
                        getString(R.string.error_message_passwordNotEqualRepeatPassword)
                    )
                }
            } else {
                ViewUtils.showMessage(
                    this,
                    getString(R.string.error_message_repeatPasswordIsEmpty)
                )
            }
        } else {
            ViewUtils.showMessage(
                this,
                getString(R.string.error_message_passwordIsEmpty)
            )
        }
    }
}
