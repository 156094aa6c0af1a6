/*
 * Builds or wraps the promotion tile: inflate creates it from promotion_normal and passes the root
 * to bind, which finds the image and the title by id and stores them with the root.
 */
package app.promotion.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * Binding of promotion_normal: a poster tile with the product title under it.
 */
public final class PromotionNormalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView productTitle;

  public PromotionNormalBinding(ConstraintLayout rootView, ImageView image, TextView productTitle) {
    this.rootView = rootView;
    this.image = image;
    this.productTitle = productTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PromotionNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only lends layout params; the view is added below only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.promotion_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromotionNormalBinding bind(View rootView) {
    // The arguments follow the constructor's order, image then title.
    return new PromotionNormalBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.product_title));
  }
}
