package app.auth.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps the title and subtitle text, the RecyclerView, the empty and content layouts,
 * the loading bar and the message text. The other constructor arguments are layout parts that this
 * class does not hold.
 */
public final class ResultsListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RecyclerView itemList;

  public final ConstraintLayout emptyLayout;

  public final ProgressBar loadingBar;

  public final ConstraintLayout contentLayout;

  public final TextView messageText;

  public ResultsListBinding(ConstraintLayout rootView, TextView titleText,
      TextView subtitleText, Guideline guideline,
      Guideline verificationCodeInputLayout, RecyclerView itemList,
      Guideline separator, ConstraintLayout signingButtons,
      TextView phoneInput, TextView resendButton,
      Guideline phoneNumberGuideline, Guideline passwordInput,
      ConstraintLayout emptyLayout, ProgressBar loadingBar,
      TextView codeResendButton, ConstraintLayout contentLayout,
      TextView messageText, Guideline codeInputLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.emptyLayout = emptyLayout;
    this.loadingBar = loadingBar;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    // Returns the ConstraintLayout given to the constructor.
    return rootView;
  }
}
