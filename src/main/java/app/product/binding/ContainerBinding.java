/*
 * Holds a single ConstraintLayout root and no child views.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the ConstraintLayout root. MainScreenBinding holds an instance as btnCampus.
 */
public final class ContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ContainerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContainerBinding bind(View rootView) {
    // Only the cast runs here: a view of another type throws ClassCastException and a null view
    // yields a binding whose root is null.
    return new ContainerBinding((ConstraintLayout) rootView);
  }

}
