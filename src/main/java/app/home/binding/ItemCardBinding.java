/*
 * Typed holder for a root ConstraintLayout, two inner layouts and one TextView of a single layout.
 */
package app.home.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCardBinding implements ViewBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView textView;
    public final ConstraintLayout rootView;

    /**
     * All four arguments are kept as given; none is checked for null.
     */
    public ItemCardBinding(
        ConstraintLayout rootView, ConstraintLayout topLayout,
        ConstraintLayout bottomLayout, TextView textView) {
      this.rootView = rootView;
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
      this.textView = textView;
    }

    @Override
    public View getRoot() {
      return rootView;
    }

}
