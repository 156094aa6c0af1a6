package app.category.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one category row, with a ConstraintLayout root.
 */
public final class CategoryItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View itemDivider;

  public final ImageView imageView;

  public final TextView titleView;

  /**
   * The two guidelines are taken but not stored. Only the root, divider, image and title are
   * reachable through this binding.
   */
  public CategoryItemBinding(
      ConstraintLayout rootView,
      View itemDivider,
      ImageView imageView,
      TextView titleView,
      Guideline endGuide,
      Guideline startGuide) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
