/*
 * Looks up its two children by the action_button and progress_bar ids, which differ from the ids
 * ButtonProgressBinding reads.
 */
package app.product.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * A button and a progress bar under a ConstraintLayout root, the same shape as
 * ButtonProgressBinding.
 */
public final class ButtonProgressRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final ProgressBar progressBar;

  public ButtonProgressRowBinding(ConstraintLayout rootView, Button actionButton, ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonProgressRowBinding bind(View rootView) {
    // The children are found by id under the given root, so a layout without one of these ids
    // yields a null field; no check or exception follows.
    return new ButtonProgressRowBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.action_button),
        rootView.findViewById(R.id.progress_bar));
  }
}
