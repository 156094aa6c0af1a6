/*
 * Binds a ConstraintLayout root to a divider View and a TextView.
 */
package app.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class DividerTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View dividerView;

  public final TextView textView;

  public DividerTextBinding(ConstraintLayout rootView, View dividerView, TextView textView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DividerTextBinding bind(View rootView) {
    // divider_view and text_view are looked up below the root; either can be null if the layout
    // lacks it.
    return new DividerTextBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.divider_view),
        rootView.findViewById(R.id.text_view));
  }
}
