package app.product.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView, not a ConstraintLayout, so code that casts getRoot() must use
 * that type.
 */
public final class DetailScreenBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ImageButton backButton;

  public final TextView descriptionView;

  public final ProgressBar progressBar;

  public final TextView priceView;

  public final RecyclerView recyclerView;

  public final TextView ratingView;

  public final ImageView imageView;

  public final TextView titleView;

  /**
   * Arguments are positional and several share a type (TextView, View). A swapped pair, such as
   * priceView and ratingView, still compiles but binds the wrong view.
   */
  public DetailScreenBinding(NestedScrollView rootView,
      ImageButton backButton, TextView descriptionView,
      RecyclerView recyclerView, View separatorView,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      ImageView imageView, TextView priceView, ProgressBar progressBar,
      TextView ratingView, TextView titleView, View spacerView,
      View dividerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionView = descriptionView;
    this.progressBar = progressBar;
    this.priceView = priceView;
    this.recyclerView = recyclerView;
    this.ratingView = ratingView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
