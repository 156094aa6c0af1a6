/*
 * Holds direct references to the three views of one category row, so a list can reach them without
 * repeated lookups. The static inflate builds the row from the category_row_item layout and finds
 * the divider, image and title by id. The category-prefixed fields are second names for the same
 * three view objects, so a change made through either name affects the same view.
 */
package app.category.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import co.selmeno.filmgardi.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class CategoryItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View itemDivider;

  public final ImageView imageView;

  public final TextView titleView;

  // The names the category list reads them by.
  public final View categoryColor;

  public final ImageView categoryPoster;

  public final TextView categoryTitle;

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
    // These are the same objects, not copies: categoryColor is the divider view itself, and it
    // follows any change made through itemDivider.
    this.categoryColor = itemDivider;
    this.categoryPoster = imageView;
    this.categoryTitle = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand makes the row itself the returned
    // root. Inflating with true would return the parent instead, and the cast below would then
    // fail. Passing parent still lets the row's layout params come from it.
    View root = inflater.inflate(R.layout.category_row_item, parent, false);
    if (attachToParent) parent.addView(root);
    // The cast needs the layout's root to be a ConstraintLayout. If an id is missing from the
    // layout, findViewById returns null and that field is left null.
    return new CategoryItemBinding((ConstraintLayout) root, root.findViewById(R.id.itemDivider), root.findViewById(R.id.imageView), root.findViewById(R.id.titleView), null, null);
  }
}
