package app.auth.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with the shared header, a back button, phone and code inputs, a progress
 * bar and a login button.
 */
public final class PasswordEntryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AuthHeaderBinding header;

  public final Button backButton;

  public final EditText phoneInput;

  public final ProgressBar progressBar;

  public final EditText codeInput;

  public final Button nextButton;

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
    this.phoneInput = phoneInput;
    this.progressBar = progressBar;
    this.codeInput = codeInput;
    // The field is named nextButton but is set from the loginButton argument, so callers reach the
    // login button through nextButton.
    this.nextButton = loginButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
