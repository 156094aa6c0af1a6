package app.product.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding held by MainScreenBinding as placeholderBinding.
 */
public final class PlaceholderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public PlaceholderBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
