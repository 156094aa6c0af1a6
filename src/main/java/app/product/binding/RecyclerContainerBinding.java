/*
 * Pairs a ConstraintLayout root with the RecyclerView found under recycler_view.
 */
package app.product.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class RecyclerContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerContainerBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerContainerBinding bind(View rootView) {
    // A layout without recycler_view leaves recyclerView null; a root of another type throws
    // ClassCastException.
    return new RecyclerContainerBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.recycler_view));
  }
}
