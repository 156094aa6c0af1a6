/*
 * Finds the verification-code screen's views under an inflated root: the header, back button,
 * title, two progress bars, resend button, countdown text, code entry view and verify button. bind
 * checks the nine ids in that order and throws NullPointerException naming the first one missing,
 * then binds the header through AuthHeaderBinding. Most views are then exposed under a generic
 * name and a verification name that share one object.
 */
package app.auth.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.verificationcode.VerificationCodeView;
import co.selmeno.filmgardi.R;

public final class VerificationCodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AuthHeaderBinding header;

  public final Button backButton;

  public final TextView titleText;

  /**
   * bind passes null for subtitleText, so this field is null on bindings made through bind.
   */
  public final TextView subtitleText;

  public final ProgressBar progressBar;

  public final ProgressBar secondProgressBar;

  public final Button resendButton;

  public final Button submitButton;

  public final ProgressBar verificationLoading;

  public final ProgressBar verificationCountDownLoading;

  public final Button verificationSendAgainButton;

  public final TextView verificationCountDown;

  public final VerificationCodeView codeView;

  public final Button verificationButton;

  /**
   * progressContainer, codeViewContainer and divider are not stored. backProgressBar is stored
   * only as secondProgressBar and verificationCountDownLoading, and backButton2 only as
   * resendButton and verificationSendAgainButton.
   */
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
    this.secondProgressBar = backProgressBar;
    this.resendButton = backButton2;
    this.submitButton = nextButton;
    this.verificationLoading = progressBar;
    this.verificationCountDownLoading = backProgressBar;
    this.verificationSendAgainButton = backButton2;
    // textView3 is kept only as verificationCountDown, while backButton, titleText and codeView
    // each have a single field.
    this.verificationCountDown = textView3;
    this.codeView = codeView;
    this.verificationButton = nextButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VerificationCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // back_button and title_text use generic ids while the other lookups use
      // verification-related ids, but every lookup here is required.
      id = R.id.back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verification_loading;
      ProgressBar verificationLoading = rootView.findViewById(id);
      if (verificationLoading == null) {
        break missingId;
      }

      id = R.id.verification_count_down_loading;
      ProgressBar verificationCountDownLoading = rootView.findViewById(id);
      if (verificationCountDownLoading == null) {
        break missingId;
      }

      id = R.id.verification_send_again_button;
      Button verificationSendAgainButton = rootView.findViewById(id);
      if (verificationSendAgainButton == null) {
        break missingId;
      }

      id = R.id.verification_count_down;
      TextView verificationCountDown = rootView.findViewById(id);
      if (verificationCountDown == null) {
        break missingId;
      }

      id = R.id.code_view;
      VerificationCodeView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.verification_button;
      Button verificationButton = rootView.findViewById(id);
      if (verificationButton == null) {
        break missingId;
      }

      // The positional mapping is: verificationLoading into progressBar,
      // verificationCountDownLoading into backProgressBar, verificationSendAgainButton into
      // backButton2, verificationCountDown into textView3 and verificationButton into nextButton.
      // The subtitle, progressContainer, codeViewContainer and divider slots receive null.
      return new VerificationCodeBinding((ConstraintLayout) rootView, AuthHeaderBinding.bind(header),
          backButton, titleText, null, verificationLoading, null, verificationCountDownLoading,
          verificationSendAgainButton, verificationCountDown, codeView, null, verificationButton, null);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
