/*
 * Wraps one ConstraintLayout root for view binding and exposes no child views.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding held by MainScreenBinding as btnSubscription.
 */
public final class BadgeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public BadgeBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BadgeBinding bind(View rootView) {
    // The cast throws ClassCastException for any other view type, while a null view passes the
    // cast and leaves rootView null.
    return new BadgeBinding((ConstraintLayout) rootView);
  }

}
