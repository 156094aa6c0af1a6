package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding. MainScreenBinding holds an instance as overlayBinding.
 */
public final class OverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public OverlayBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      TextView titleView, ImageView iconView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
