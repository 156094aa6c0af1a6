package app.auth.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.verificationcode.VerificationCodeView;

/**
 * Binding with two progress bars and three buttons. Several fields are set from arguments with
 * different names, so check the pairings below before reordering the constructor.
 */
public final class VerificationCodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AuthHeaderBinding header;

  public final Button backButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ProgressBar progressBar;

  public final ProgressBar secondProgressBar;

  public final Button resendButton;

  public final VerificationCodeView codeView;

  public final Button submitButton;

  public VerificationCodeBinding(ConstraintLayout rootView,
      AuthHeaderBinding header, Button backButton,
      TextView titleText, TextView subtitleText,
      ProgressBar progressBar, ConstraintLayout progressContainer,
      ProgressBar backProgressBar, Button backButton2,
      TextView textView3, VerificationCodeView codeView,
      ConstraintLayout codeViewContainer, Button nextButton,
      ImageView divider) {
    this.rootView = rootView;
    this.header = header;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    // secondProgressBar comes from the backProgressBar argument, not from progressBar.
    this.secondProgressBar = backProgressBar;
    // resendButton holds backButton2, and submitButton below holds nextButton.
    this.resendButton = backButton2;
    this.codeView = codeView;
    this.submitButton = nextButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
