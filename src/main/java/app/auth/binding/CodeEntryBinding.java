/*
 * Finds the set-password form's views inside an inflated root and stores each one under both a
 * generic and a set-password field name, with the header bound through AuthHeaderBinding. bind
 * checks six ids in a fixed order and throws NullPointerException naming the first one missing.
 * The header's own children are checked only afterwards, when AuthHeaderBinding.bind runs while
 * the constructor arguments are built.
 */
package app.auth.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import co.selmeno.filmgardi.R;

/**
 * Binding for the code entry layout. It keeps the shared header binding, the back and submit
 * buttons, the code input and the progress bar.
 * The set-password screen reads them as its skip and set buttons, its password field and its
 * loading bar, and has a second field for repeating the password.
 */
public final class CodeEntryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AuthHeaderBinding header;

  public final Button backButton;

  public final EditText codeInput;

  public final Button submitButton;

  public final ProgressBar progressBar;

  public final Button setPasswordSkipButton;

  public final EditText setPasswordEditText;

  public final EditText setPasswordRepeatEditText;

  public final Button setPasswordButton;

  public final ProgressBar setPasswordLoading;

  /**
   * extraActionButton, extraContainer and emptyContainer are not stored, and bind passes null for
   * them. The repeat field is the only view here without a generic-name twin.
   */
  public CodeEntryBinding(ConstraintLayout rootView, AuthHeaderBinding header,
      Button backButton, TextView extraActionButton,
      EditText codeInput, Button submitButton,
      ConstraintLayout extraContainer, ProgressBar progressBar,
      ConstraintLayout emptyContainer, EditText repeatInput) {
    this.rootView = rootView;
    this.header = header;
    this.backButton = backButton;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.setPasswordSkipButton = backButton;
    this.setPasswordEditText = codeInput;
    this.setPasswordRepeatEditText = repeatInput;
    this.setPasswordButton = submitButton;
    this.setPasswordLoading = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CodeEntryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Only presence is checked here. The header's back button and logo are looked up later by
      // AuthHeaderBinding.bind, so a header that lacks a child throws from there, naming the
      // child's id rather than header.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.set_password_skip_button;
      Button setPasswordSkipButton = rootView.findViewById(id);
      if (setPasswordSkipButton == null) {
        break missingId;
      }

      id = R.id.set_password_edit_text;
      EditText setPasswordEditText = rootView.findViewById(id);
      if (setPasswordEditText == null) {
        break missingId;
      }

      id = R.id.set_password_button;
      Button setPasswordButton = rootView.findViewById(id);
      if (setPasswordButton == null) {
        break missingId;
      }

      id = R.id.set_password_loading;
      ProgressBar setPasswordLoading = rootView.findViewById(id);
      if (setPasswordLoading == null) {
        break missingId;
      }

      id = R.id.set_password_repeat_edit_text;
      EditText setPasswordRepeatEditText = rootView.findViewById(id);
      if (setPasswordRepeatEditText == null) {
        break missingId;
      }

      // Argument order matters because several slots share a type. The skip button fills
      // backButton, the password field fills codeInput and the set button fills submitButton, and
      // the constructor then copies each of them into its set-password name.
      return new CodeEntryBinding((ConstraintLayout) rootView, AuthHeaderBinding.bind(header),
          setPasswordSkipButton, null, setPasswordEditText, setPasswordButton, null,
          setPasswordLoading, null, setPasswordRepeatEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
