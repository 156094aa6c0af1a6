/*
 * Binds a ConstraintLayout root and the Button found under action_button.
 */
package app.product.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public ButtonBinding(ConstraintLayout rootView, Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonBinding bind(View rootView) {
    // findViewById returns null when action_button is not in the tree, so actionButton can be null
    // and nothing here checks it; a root that is not a ConstraintLayout throws ClassCastException.
    return new ButtonBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.action_button));
  }
}
