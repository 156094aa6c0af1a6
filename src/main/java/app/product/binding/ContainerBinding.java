package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the ConstraintLayout root. MainScreenBinding holds an instance as containerBinding.
 */
public final class ContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ContainerBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, TextView titleView,
      ImageView iconView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
