package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the ConstraintLayout root. MainScreenBinding holds an instance as headerBinding.
 */
public final class HeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public HeaderBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      ImageView imageView, TextView titleView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
