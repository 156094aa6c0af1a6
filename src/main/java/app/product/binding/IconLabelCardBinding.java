package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as IconLabelBinding. The satisfaction modal builds one from its like button layout.
 */
public final class IconLabelCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView labelView;

  public final ImageView iconView;

  public IconLabelCardBinding(ConstraintLayout rootView, TextView labelView,
      ImageView iconView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.iconView = iconView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
