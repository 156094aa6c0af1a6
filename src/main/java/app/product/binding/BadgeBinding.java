package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding held by MainScreenBinding as badgeBinding.
 */
public final class BadgeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public BadgeBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      ImageView iconView, TextView labelView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
