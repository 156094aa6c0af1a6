/*
 * Inflates the header row layout and binds its title and divider, optionally adding the row to a
 * parent.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * A title and a divider under a ConstraintLayout root.
 */
public final class TextDividerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView productRowHeaderTitle;

  public final View dividerView;

  public TextDividerBinding(ConstraintLayout rootView, TextView productRowHeaderTitle, View dividerView) {
    this.rootView = rootView;
    this.productRowHeaderTitle = productRowHeaderTitle;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // parent type without adding the view yet.
    View root = inflater.inflate(R.layout.product_header_row_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; with
    // false, the caller adds the row itself, as a RecyclerView adapter would.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextDividerBinding bind(View rootView) {
    // Also usable on a view inflated elsewhere; the title and divider are found by id and are null
    // if absent.
    return new TextDividerBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.product_row_header_title),
        rootView.findViewById(R.id.divider_view));
  }
}
