package app.auth.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import co.selmeno.filmgardi.R;

/**
 * Binding for the password sign-in layout: the shared header, the password field, a progress bar,
 * the login button and the button that signs in with an SMS code instead.
 */
public final class PasswordEntryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AuthHeaderBinding header;

  public final Button loginPasswordEnterSmsButton;

  public final EditText phoneInput;

  public final ProgressBar loginPasswordLoading;

  public final EditText loginPasswordEditText;

  public final Button loginPasswordButton;

  public PasswordEntryBinding(ConstraintLayout rootView,
      AuthHeaderBinding header, Button backButton,
      TextView extraButton, EditText phoneInput,
      ConstraintLayout progressContainer, ProgressBar progressBar,
      EditText codeInput, ConstraintLayout linearLayout,
      Button loginButton, ImageView passwordVisibilityToggle,
      TextView forgotPasswordButton) {
    this.rootView = rootView;
    this.header = header;
    this.loginPasswordEnterSmsButton = backButton;
    this.phoneInput = phoneInput;
    this.loginPasswordLoading = progressBar;
    this.loginPasswordEditText = codeInput;
    this.loginPasswordButton = loginButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PasswordEntryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.login_password_enter_sms_button;
      Button loginPasswordEnterSmsButton = rootView.findViewById(id);
      if (loginPasswordEnterSmsButton == null) {
        break missingId;
      }

      id = R.id.login_password_loading;
      ProgressBar loginPasswordLoading = rootView.findViewById(id);
      if (loginPasswordLoading == null) {
        break missingId;
      }

      id = R.id.login_password_edit_text;
      EditText loginPasswordEditText = rootView.findViewById(id);
      if (loginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.login_password_button;
      Button loginPasswordButton = rootView.findViewById(id);
      if (loginPasswordButton == null) {
        break missingId;
      }

      return new PasswordEntryBinding((ConstraintLayout) rootView, AuthHeaderBinding.bind(header),
          loginPasswordEnterSmsButton, null, null, null, loginPasswordLoading, loginPasswordEditText,
          null, loginPasswordButton, null, null);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
