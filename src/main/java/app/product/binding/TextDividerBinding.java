package app.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A title and a divider under a ConstraintLayout root. Two View arguments share a type, and
 * dividerView is the later one.
 */
public final class TextDividerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleView;

  public final View dividerView;

  public TextDividerBinding(ConstraintLayout rootView, TextView titleView,
      View secondaryDividerView, View dividerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
