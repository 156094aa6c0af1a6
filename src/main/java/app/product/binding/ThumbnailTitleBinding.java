package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one image and one title under a ConstraintLayout root. getRoot returns that root.
 */
public final class ThumbnailTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView titleView;

  public ThumbnailTitleBinding(ConstraintLayout rootView,
      ImageView imageView, TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
