/*
 * Binds a ConstraintLayout root to two ImageViews: one under image_view and one under
 * product_details_gallery_poster_play_icon.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class DualIconBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ImageView productDetailsGalleryPosterPlayIcon;

  public DualIconBinding(ConstraintLayout rootView, ImageView imageView, ImageView productDetailsGalleryPosterPlayIcon) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.productDetailsGalleryPosterPlayIcon = productDetailsGalleryPosterPlayIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DualIconBinding bind(View rootView) {
    // Both ImageViews share one type, so the order of these lookups alone decides which field each
    // view lands in; a missing id leaves that field null.
    return new DualIconBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.image_view),
        rootView.findViewById(R.id.product_details_gallery_poster_play_icon));
  }
}
