package app.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and one label. MainScreenBinding holds an instance as labelOnlyBinding.
 */
public final class LabelOnlyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView labelView;

  public LabelOnlyBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
