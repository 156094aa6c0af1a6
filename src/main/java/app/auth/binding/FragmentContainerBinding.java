/*
 * Binds the authentication activity's root layout and requires that it contains the fragment
 * container view. inflate creates the layout without a parent and passes it to bind, which throws
 * NullPointerException naming the container id if the container is absent.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class FragmentContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The container view is checked by bind but not kept, so only the root is reachable through this
   * binding.
   */
  public FragmentContainerBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_authentication, null, false));
  }

  public static FragmentContainerBinding bind(View rootView) {
    FragmentContainerView fragmentContainer = rootView.findViewById(R.id.authentication_fragments_container);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.authentication_fragments_container)));
    }
    return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
