/*
 * Finds the password sign-in form's views under an inflated root, checks that five ids exist in
 * order and throws NullPointerException naming the first one missing. The constructor stores each
 * found view under a generic field and a login-password field that refer to the same object. The
 * header is bound through AuthHeaderBinding only after the five outer lookups succeed.
 */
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
 * Binding for a layout with the shared header, a back button, phone and code inputs, a progress
 * bar and a login button.
 * The password sign-in screen reads them under its own names: the "back" button is its button that
 * signs in with an SMS code instead, and the code input is its password field.
 */
public final class PasswordEntryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AuthHeaderBinding header;

  public final Button backButton;

  public final ProgressBar progressBar;

  public final EditText codeInput;

  public final Button nextButton;

  public final Button loginPasswordEnterSmsButton;

  /**
   * bind passes null for phoneInput, so this field is null on any binding made through bind.
   */
  public final EditText phoneInput;

  public final ProgressBar loginPasswordLoading;

  public final EditText loginPasswordEditText;

  public final Button loginPasswordButton;

  /**
   * extraButton, progressContainer, linearLayout, passwordVisibilityToggle and
   * forgotPasswordButton are accepted but not stored, and bind passes null for each of them.
   */
  public PasswordEntryBinding(ConstraintLayout rootView,
      AuthHeaderBinding header, Button backButton,
      TextView extraButton, EditText phoneInput,
      ConstraintLayout progressContainer, ProgressBar progressBar,
      EditText codeInput, ConstraintLayout linearLayout,
      Button loginButton, ImageView passwordVisibilityToggle,
      TextView forgotPasswordButton) {
    this.rootView = rootView;
    this.header = header;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.codeInput = codeInput;
    // The login button is stored both as nextButton and as loginPasswordButton, so a click
    // listener set through either name replaces one set through the other.
    this.nextButton = loginButton;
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

      // The twelve positional arguments map as follows: the header; the SMS button into
      // backButton; nulls for extraButton, phoneInput and progressContainer; the loading bar; the
      // password field into codeInput; null for linearLayout; the login button; and nulls for the
      // last two.
      return new PasswordEntryBinding((ConstraintLayout) rootView, AuthHeaderBinding.bind(header),
          loginPasswordEnterSmsButton, null, null, null, loginPasswordLoading, loginPasswordEditText,
          null, loginPasswordButton, null, null);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
