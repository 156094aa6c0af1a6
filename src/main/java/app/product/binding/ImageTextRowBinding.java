/*
 * Binds a ConstraintLayout root to an ImageView under image_view and a TextView under
 * product_details_cast_title.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ImageTextRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView productDetailsCastTitle;

  public ImageTextRowBinding(ConstraintLayout rootView, ImageView imageView, TextView productDetailsCastTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.productDetailsCastTitle = productDetailsCastTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextRowBinding bind(View rootView) {
    // Lookups are by id below the root; an id absent from the layout leaves its field null, and a
    // root of another type fails the cast.
    return new ImageTextRowBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.image_view),
        rootView.findViewById(R.id.product_details_cast_title));
  }
}
