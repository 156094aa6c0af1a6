/*
 * Drives the code-verification screen: it copies phone, code, token and destination from the
 * navigation argument into the view model's resend state, shows the phone number in black inside
 * the title, and runs a 90-second countdown. Tapping verify turns the entered code into an Int for
 * verifyCode, and tapping send-again requests a new SMS with the stored code and phone. Two
 * view-model state flows are collected with handlers built on this fragment under the keys
 * "ACTION_VERIFY" and "ACTION_RESEND_AGAIN". The same keys pick the branch in updateActionLoading,
 * handleActionMessage and navigateAfterAction. When the view is destroyed, both states, the timer
 * and the entered code are reset.
 */
package co.selmeno.authentication.presentation.verification

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.auth.binding.VerificationCodeBinding
import app.core.coroutines.getArgument
import app.core.coroutines.navigate
import app.authentication.verification.VerificationViewModel
import app.base.ui.BaseDialogFragment
import app.loading.state.ViewStatus
import app.search.filter.collectWithLifecycle
import app.authentication.verification.ResendActionHandler
import app.authentication.verification.VerificationActionHandler
import app.authentication.verification.VerificationCountDownTimer
import app.authentication.verification.VerificationInputListener
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.view.utils.gone
import app.view.utils.invisible
import app.view.utils.showErrorMessage
import app.view.utils.visible
import app.ui.viewBinding
import co.selmeno.authentication.presentation.AuthenticationActivity
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.authentication.StepTwoNavigationModel

class VerificationFragment(private val viewModelFactory: ViewModelFactory) :
    BaseDialogFragment<VerificationViewModel>(R.layout.fragment_verification) {

    val binding by viewBinding(VerificationCodeBinding::bind)
    val viewModel: VerificationViewModel by LazyDelegate(viewModels<VerificationViewModel> { viewModelFactory })
    /**
     * Text of the entered code, read by sendVerificationCode and set back to null in onDismissed;
     * nothing in this class assigns it otherwise.
     */
    var enteredCode: String? = null
    /**
     * Null after onDismissed, so restartCountDown then leaves the timer alone.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initDialogContent() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the current isLoadingResendAgain and overwrites phone, code, token and destination
        // with the argument's values; without an argument the previous resend state stays as it
        // was.
        getArgument<StepTwoNavigationModel>("navigationModel")?.let { navigationModel ->
            viewModel.updateResendState(
                isLoadingResendAgain = viewModel.resendViewState.isLoadingResendAgain,
                phone = navigationModel.phone,
                code = navigationModel.code,
                token = navigationModel.token,
                destination = navigationModel.destination
            )
        }
        viewModel.resendViewState.phone?.let { phoneNumber ->
            val titleMessage = getString(R.string.verification_caption_phoneNumber, phoneNumber)
            binding.titleText.setText(
                SpannableString(titleMessage).apply {
                    // indexOf takes the first occurrence, so the span covers the first place the
                    // number appears in the formatted title; an 11-digit number starting at index
                    // 20 is colored from 20 to 31.
                    val startIndex = titleMessage.indexOf(phoneNumber)
                    setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        startIndex,
                        startIndex + phoneNumber.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                },
                TextView.BufferType.SPANNABLE
            )
        }
        binding.header.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.verificationButton.setOnClickListener {
            sendVerificationCode()
        }
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Nothing is sent unless both the stored code and the phone are non-null.
        binding.verificationSendAgainButton.setOnClickListener {
            viewModel.resendViewState.run {
                code?.let { code ->
                    phone?.let { phone -> viewModel.sendSmsFromForgetPassword(code, phone) }
                }
            }
        }
        binding.codeView.setListener(VerificationInputListener(this))
        // 90,000 ms with 1,000 ms steps gives one tick per second for 90 seconds.
        countDownTimer = VerificationCountDownTimer(this, 90_000L, 1_000L).start()
        viewModel.verificationState.collectWithLifecycle(
            viewLifecycleOwner,
            "ACTION_VERIFY",
            VerificationActionHandler(this)
        )
        // Bound to the fragment's own lifecycle rather than to viewLifecycleOwner, unlike the
        // verify flow above.
        viewModel.resendState.collectWithLifecycle(
            this,
            "ACTION_RESEND_AGAIN",
            ResendActionHandler(this)
        )
        // Only the "login" destination requests an SMS as soon as the screen opens; other
        // destinations send nothing until send-again is tapped.
        viewModel.resendViewState.run {
            if (destination == "login") {
                code?.let { code ->
                    phone?.let { phone -> viewModel.sendSmsFromForgetPassword(code, phone) }
                }
            }
        }
    }

    private fun restartCountDown() {
        // Calling cancel and then start on the same CountDownTimer restarts it from the full 90
        // seconds.
        countDownTimer?.cancel()
        binding.verificationCountDown.visible()
        countDownTimer?.start()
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
        // Resetting both states to INITIAL with null messages keeps a later visit to this screen
        // from acting on the previous visit's status or message.
        viewModel.updateVerificationState(
            isLoading = false,
            message = null,
            viewStatus = ViewStatus.INITIAL
        )
        viewModel.updateResendState(
            isLoadingResendAgain = false,
            phone = null,
            token = null,
            code = null,
            destination = null,
            message = null,
            viewStatus = ViewStatus.INITIAL
        )
        countDownTimer?.cancel()
        enteredCode = null
        countDownTimer = null
    }

    fun navigateAfterAction(actionType: String, isRedirectTo: Pair<String, Boolean>) {
        when (actionType) {
            "ACTION_RESEND_AGAIN" -> {
                restartCountDown()
            }
            "ACTION_VERIFY" -> {
                // A null destination navigates nowhere. For "login", the pair's first value picks
                // the route: "2" opens session management, and any other value opens the
                // application and closes the authentication activity. Any non-login destination
                // goes to the set-password screen.
                viewModel.resendViewState.destination?.let { destination ->
                    when(destination) {
                        "login" -> {
                            when (isRedirectTo.first) {
                                "2" -> {
                                    navigate(
                                        R.id.VerificationFragment,
                                        R.id.action_verificationFragment_to_sessionManagementFragment,
                                        null
                                    )
                                }
                                else -> {
                                    navigate(
                                        R.id.VerificationFragment,
                                        R.id.action_authentication_to_application,
                                        null
                                    )
                                    (requireActivity() as AuthenticationActivity).closeAuthentication()
                                }
                            }
                        }
                        else -> {
                            navigate(
                                R.id.VerificationFragment,
                                R.id.action_verificationFragment_to_SetPasswordFragment,
                                null
                            )
                        }
                    }
                }

            }
        }
    }

    fun sendVerificationCode() {
        try {
            // If token is null, or enteredCode is null so that the inner let yields null, the
            // elvis branch shows the wait-for-resend message instead of verifying.
            viewModel.resendViewState.token?.let { token ->
                enteredCode?.let { code ->
                    val intCode = code.toInt()
                    viewModel.verifyCode(token, intCode)
                }
            } ?: run {
                showErrorMessage(getString(R.string.error_message_waitingUntilResendAgain))
            }
        } catch (numberFormatException: NumberFormatException) {
            numberFormatException.printStackTrace()
            showErrorMessage(getString(R.string.error_message_pleaseEnterCorrectCode))
        }
    }

    fun updateActionLoading(actionType: String, isLoading: Boolean) {
        when (actionType) {
            "ACTION_RESEND_AGAIN" -> {
                if (isLoading) {
                    binding.verificationCountDownLoading.visible()
                    binding.verificationSendAgainButton.gone()
                    binding.verificationCountDown.gone()
                } else {
                    // invisible keeps the loader's space in the layout; the send-again button
                    // stays gone in both branches.
                    binding.verificationCountDownLoading.invisible()
                    binding.verificationSendAgainButton.gone()
                }
            }
            "ACTION_VERIFY" -> {
                if (isLoading) {
                    // While verifying, the loader takes the button's place, so the code cannot be
                    // submitted twice from this button.
                    binding.verificationLoading.visible()
                    binding.verificationButton.gone()
                } else {
                    binding.verificationLoading.gone()
                    binding.verificationButton.visible()
                }
            }
        }
    }

    fun handleActionMessage(actionType: String, message: String?) {
        // A null message does nothing for either action.
        message?.let { message ->
            when (actionType) {
                "ACTION_RESEND_AGAIN" -> {
                    // A resend message restarts the countdown but is never shown to the user.
                    restartCountDown()
                }
                "ACTION_VERIFY" -> {
                    // Marks the code field as wrong, empties it and redraws it, so the error look
                    // appears at once and a new code can be typed.
                    binding.codeView.apply {
                        showError = true
                        clearCode()
                        invalidate()
                    }
                    showErrorMessage(message)
                    // Clearing the message in the state means it no longer carries the error that
                    // was just shown.
                    when (actionType) {
                        "ACTION_VERIFY" -> viewModel.updateVerificationState(message = null)
                        "ACTION_RESEND_AGAIN" -> viewModel.updateResendState(message = null)
                    }
                }
            }
        }
    }


}
