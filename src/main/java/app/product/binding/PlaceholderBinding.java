/*
 * Wraps one ConstraintLayout root; MainScreenBinding also exposes the same instance as
 * btnDownload.
 */
package app.product.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding held by MainScreenBinding as infoBinding.
 */
public final class PlaceholderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public PlaceholderBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PlaceholderBinding bind(View rootView) {
    // The cast throws ClassCastException for other view types; a null view yields a null root.
    return new PlaceholderBinding((ConstraintLayout) rootView);
  }

}
