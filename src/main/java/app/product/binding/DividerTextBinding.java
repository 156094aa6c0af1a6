package app.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a divider view and a text view under a ConstraintLayout root, which getRoot returns.
 */
public final class DividerTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View dividerView;

  public final TextView textView;

  public DividerTextBinding(ConstraintLayout rootView, View dividerView,
      TextView textView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
