package app.product.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A button and a progress bar under a ConstraintLayout root, the same fields as
 * ButtonProgressBinding.
 */
public final class ButtonProgressRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final ProgressBar progressBar;

  public ButtonProgressRowBinding(ConstraintLayout rootView,
      Button actionButton, ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
