package app.product.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two image views under one ConstraintLayout root. Both share a type, so constructor order decides
 * which one becomes imageView.
 */
public final class DualIconBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ImageView secondIconView;

  public DualIconBinding(ConstraintLayout rootView, ImageView imageView,
      ImageView secondIconView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondIconView = secondIconView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
