/*
 * Inflates the welcome activity layout and wraps its root ConstraintLayout for view binding. The
 * fragment container is looked up during inflate, and getRoot returns the root for use as the
 * activity's content view.
 */
package app.welcome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is returned detached, and the caller
    // must attach it itself.
    View root = inflater.inflate(R.layout.activity_welcome, null, false);
    FragmentContainerView fragmentContainer = root.findViewById(R.id.welcome_fragments_container);
    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ContainerBinding((ConstraintLayout) root, fragmentContainer);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
