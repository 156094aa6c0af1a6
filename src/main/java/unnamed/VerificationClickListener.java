/*
 * Handles clicks for a VerificationFragment in four modes. Mode 0 navigates up. Mode 1 pops back
 * to the sign-in destination. Mode 2 sends a verification code. Mode 3 resends an SMS by reading
 * the view model's ResendViewState and choosing a view-model call by its destination string. In
 * mode 3, a null destination, code or phone makes the click do nothing.
 */
package unnamed;

import android.view.View;

import app.core.coroutines.AppExtensionsKt;
import app.authentication.verification.VerificationViewModel;
import co.selmeno.authentication.presentation.verification.VerificationFragment;
import co.selmeno.authentication.presentation.verification.state.ResendViewState;
import co.selmeno.filmgardi.R;

public final class VerificationClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                AppExtensionsKt.navigateUp((VerificationFragment) this.target);
                return;
            case 1:
                AppExtensionsKt.popBackStack((VerificationFragment) this.target, R.id.SignInFragment, false);
                return;
            case 2:
                ((VerificationFragment) this.target).sendVerificationCode();
                return;
            case 3:
                VerificationFragment this_run = (VerificationFragment) this.target;
                ResendViewState resend = this_run.getViewModel().getResendViewState();
                String destination = resend.getDestination();
                if (destination != null) {
                    // The string test compares hashCode first and then confirms with equals. A
                    // hash that differs from the first constant leads to the "login" check, and a
                    // match leads to the "register" check. Any other destination does nothing.
                    int hashCode = destination.hashCode();
                    if (hashCode != -690213213) {
                        // For "login", getCode() and getPhone() are passed, in that order, to
                        // sendSmsFromForgetPassword. The local variable names do not describe the
                        // values they hold.
                        if (hashCode == 103149417 && destination.equals("login")) {
                            String customerUsername = resend.getCode();
                            if (customerUsername != null) {
                                String dialCode = resend.getPhone();
                                if (dialCode != null) {
                                    this_run.getViewModel().sendSmsFromForgetPassword(customerUsername, dialCode);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if (destination.equals("register")) {
                        // For "register", the same two values go in the same order, code then
                        // phone, to sendSmsFromSignIn.
                        String dialCode2 = resend.getCode();
                        if (dialCode2 != null) {
                            String customerUsername2 = resend.getPhone();
                            if (customerUsername2 != null) {
                                VerificationViewModel viewModel = this_run.getViewModel();
                                // For "register", the resend runs as the action
                                // ACTION_RESEND_AGAIN, sending code, phone and an empty string
                                // through sign-in again.
                                viewModel.sendSmsFromSignIn(dialCode2, customerUsername2, "");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any mode above 3 throws a NullPointerException.
                throw null;
        }
    }

    public VerificationClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
