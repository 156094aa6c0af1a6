package app.auth.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the code entry layout. It keeps the shared header binding, the back and submit
 * buttons, the code input and the progress bar.
 */
public final class CodeEntryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AuthHeaderBinding header;

  public final Button backButton;

  public final EditText codeInput;

  public final Button submitButton;

  public final ProgressBar progressBar;

  public CodeEntryBinding(ConstraintLayout rootView, AuthHeaderBinding header,
      Button backButton, TextView extraActionButton,
      EditText codeInput, Button submitButton,
      ConstraintLayout extraContainer, ProgressBar progressBar,
      ConstraintLayout emptyContainer, TextView extraTitleText) {
    this.rootView = rootView;
    this.header = header;
    this.backButton = backButton;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    // Returns the constructor's root, never a newly inflated view.
    return rootView;
  }
}
