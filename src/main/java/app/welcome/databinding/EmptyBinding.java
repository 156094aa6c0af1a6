/*
 * Wraps an already inflated view whose root is a ConstraintLayout, and exposes it through getRoot.
 */
package app.welcome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // Nothing is inflated here; a view that is not a ConstraintLayout fails the cast with
    // ClassCastException.
    return new EmptyBinding((ConstraintLayout) rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
