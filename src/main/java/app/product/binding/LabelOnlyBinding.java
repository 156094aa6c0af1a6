/*
 * Binds a ConstraintLayout root and the TextView under product_p_status_title.
 */
package app.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * Keeps the root and one label. MainScreenBinding holds an instance as btnPStatus.
 */
public final class LabelOnlyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView productPStatusTitle;

  public LabelOnlyBinding(ConstraintLayout rootView, TextView productPStatusTitle) {
    this.rootView = rootView;
    this.productPStatusTitle = productPStatusTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LabelOnlyBinding bind(View rootView) {
    // findViewById is called on the view, so a null view throws NullPointerException rather than
    // yielding a null root.
    return new LabelOnlyBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.product_p_status_title));
  }

}
