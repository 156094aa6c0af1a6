/*
 * Root-only binding around one ConstraintLayout.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public OverlayBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OverlayBinding bind(View rootView) {
    // Only casts, so another view type throws and null gives a null root.
    return new OverlayBinding((ConstraintLayout) rootView);
  }

}
