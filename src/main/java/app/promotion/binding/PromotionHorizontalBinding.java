/*
 * Holds the single image view of the wide promotion item; bind finds it under the root and the
 * constructor stores both.
 */
package app.promotion.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * Binding of product_row_item_horizontal: a wide promotion image.
 */
public final class PromotionHorizontalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public PromotionHorizontalBinding(ConstraintLayout rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout or the cast throws; the image is found by the id image
   * under it.
   */
  public static PromotionHorizontalBinding bind(View rootView) {
    return new PromotionHorizontalBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.image));
  }
}
