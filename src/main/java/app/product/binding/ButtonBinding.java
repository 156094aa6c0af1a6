package app.product.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and the action button. getRoot returns the ConstraintLayout root.
 */
public final class ButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public ButtonBinding(ConstraintLayout rootView, Button actionButton,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
