/*
 * Handles clicks for a SetPasswordFragment. Mode 0 sends the password and its repeat for checking.
 * Mode 1 leaves authentication for the main application. Other modes throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.core.coroutines.AppExtensionsKt;
import co.selmeno.authentication.presentation.AuthenticationActivity;
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment;
import co.selmeno.filmgardi.R;

public final class SetPasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                SetPasswordFragment this_run = (SetPasswordFragment) this.target;
                String obj = this_run.getBinding().setPasswordEditText.getText().toString();
                // No check is made here. Both raw strings, possibly empty or different, go to
                // validateAndSetPassword, which checks them.
                String obj2 = ((SetPasswordFragment) this.target).getBinding().setPasswordRepeatEditText.getText().toString();
                this_run.validateAndSetPassword(obj, obj2);
                return;
            case 1:
                SetPasswordFragment this_run2 = (SetPasswordFragment) this.target;
                // Navigation starts before closeAuthentication() is called. requireActivity()
                // throws if the fragment is not attached, and the cast requires the host to be an
                // AuthenticationActivity.
                AppExtensionsKt.navigate(this_run2, R.id.SetPasswordFragment, R.id.action_authentication_to_application, null);
                ((AuthenticationActivity) this_run2.requireActivity()).closeAuthentication();
                return;
            default:
                throw null;
        }
    }

    public SetPasswordClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
