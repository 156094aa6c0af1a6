package app.auth.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose getRoot() returns the same ConstraintLayout that was passed to the
 * constructor.
 */
public final class FragmentContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentContainerBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
