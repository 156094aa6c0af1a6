package app.auth.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.phonenumber.PhoneNumberView;

/**
 * Binding for a layout with the shared auth header, a PhoneNumberView, a next button and a
 * progress bar. getRoot() returns the ConstraintLayout given to the constructor.
 */
public final class PhoneNumberBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AuthHeaderBinding header;

  public final Button nextButton;

  public final ProgressBar progressBar;

  public final PhoneNumberView phoneNumberView;

  public PhoneNumberBinding(ConstraintLayout rootView,
      AuthHeaderBinding header, Button nextButton,
      TextView footerText, ConstraintLayout progressContainer,
      TextView progressText, ProgressBar progressBar,
      PhoneNumberView phoneNumberView) {
    this.rootView = rootView;
    this.header = header;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.phoneNumberView = phoneNumberView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
