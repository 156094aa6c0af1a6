/*
 * Root-only binding that wraps one ConstraintLayout and keeps no children.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the ConstraintLayout root. MainScreenBinding holds an instance as btnPlay.
 */
public final class HeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public HeaderBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeaderBinding bind(View rootView) {
    // Nothing is looked up; the cast rejects other view types, and a null view gives a null root.
    return new HeaderBinding((ConstraintLayout) rootView);
  }

}
