/*
 * Handles clicks for a LoginPasswordFragment. Mode 0 navigates up. Mode 1 submits the typed
 * password. Mode 2 moves to the verification screen, carrying the fragment's step-two navigation
 * model. Other modes throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.core.os.BundleKt;

import app.core.coroutines.AppExtensionsKt;
import co.selmeno.authentication.presentation.loginpassword.LoginPasswordFragment;
import co.selmeno.filmgardi.R;
import kotlin.Pair;

public final class LoginPasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                AppExtensionsKt.navigateUp((LoginPasswordFragment) this.target);
                return;
            case 1:
                LoginPasswordFragment this_run = (LoginPasswordFragment) this.target;
                // The field's current text is converted to a String and passed on unchecked, so an
                // empty field still reaches submitPassword.
                String obj = this_run.getBinding().loginPasswordEditText.getText().toString();
                this_run.submitPassword(obj);
                return;
            case 2:
                LoginPasswordFragment loginFragment = (LoginPasswordFragment) this.target;
                // The bundle holds one entry, under the key "navigationModel". Renaming that key
                // changes what the verification destination receives.
                AppExtensionsKt.navigate(loginFragment, R.id.LoginPasswordFragment, R.id.action_loginFragment_to_verificationFragment, BundleKt.bundleOf(new Pair[]{new Pair<>("navigationModel", loginFragment.getStepTwoNavigationModel())}));
                return;
            default:
                throw null;
        }
    }

    public LoginPasswordClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
