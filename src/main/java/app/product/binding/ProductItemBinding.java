/*
 * Holds direct references to the views of one product item layout, so callers reach the image, the
 * inner layout and the title without repeated lookups. bind() resolves each child once from the
 * given root by its id.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ProductItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public ProductItemBinding(ConstraintLayout rootView, ImageView imageView, ConstraintLayout contentLayout, TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout, so any other view type throws ClassCastException; an id
   * not found under the root leaves that field null.
   */
  public static ProductItemBinding bind(View rootView) {
    return new ProductItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.image_view),
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.title_text));
  }
}
