/*
 * Wraps one ConstraintLayout root, exposing nothing else.
 */
package app.product.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FrameBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FrameBinding bind(View rootView) {
    // The cast is the only step, so a wrong view type throws and null passes through.
    return new FrameBinding((ConstraintLayout) rootView);
  }

}
