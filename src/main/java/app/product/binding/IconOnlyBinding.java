package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and one icon. MainScreenBinding holds an instance as iconOnlyBinding.
 */
public final class IconOnlyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconView;

  public IconOnlyBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView iconView,
      TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
