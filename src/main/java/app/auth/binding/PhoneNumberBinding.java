/*
 * Finds the phone-number sign-in form's views under an inflated root: its header, a sign-in
 * button, a loading bar and a PhoneNumberView. Each view is kept under two field names that point
 * at the same object. bind throws NullPointerException naming the first of the four ids that is
 * missing, and the header's own children are checked afterwards by AuthHeaderBinding.bind.
 */
package app.auth.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;
import co.selmeno.phonenumber.PhoneNumberView;

public final class PhoneNumberBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AuthHeaderBinding header;

  public final Button nextButton;

  public final ProgressBar progressBar;

  public final PhoneNumberView phoneNumberView;

  public final Button signInButton;

  public final ProgressBar singInLoading;

  public final PhoneNumberView singInPhoneNumberView;

  /**
   * footerText, progressContainer and progressText are accepted but not stored, and bind passes
   * null for all three.
   */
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
    this.signInButton = nextButton;
    this.singInLoading = progressBar;
    this.singInPhoneNumberView = phoneNumberView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PhoneNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      // The ids and field names keep the sing_in spelling, so code that refers to these views must
      // use it exactly as written.
      id = R.id.sing_in_loading;
      ProgressBar singInLoading = rootView.findViewById(id);
      if (singInLoading == null) {
        break missingId;
      }

      id = R.id.sing_in_phone_number_view;
      PhoneNumberView singInPhoneNumberView = rootView.findViewById(id);
      if (singInPhoneNumberView == null) {
        break missingId;
      }

      // signInButton is passed in the nextButton slot, so nextButton and signInButton are the same
      // view.
      return new PhoneNumberBinding((ConstraintLayout) rootView, AuthHeaderBinding.bind(header),
          signInButton, null, null, null, singInLoading, singInPhoneNumberView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
