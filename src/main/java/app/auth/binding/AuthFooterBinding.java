package app.auth.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the footer layout: an AppCompatButton action button with title and subtitle text.
 * getRoot() returns the ConstraintLayout passed to the constructor.
 */
public final class AuthFooterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public AuthFooterBinding(ConstraintLayout rootView,
      AppCompatButton actionButton, Guideline guideline,
      Guideline guideline2, Guideline guideline3,
      TextView titleText, Guideline guideline4,
      TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
