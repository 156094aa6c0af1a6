/*
 * Binds a ConstraintLayout root and the RecyclerView under recycler_view.
 */
package app.product.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class RecyclerItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerItemBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerItemBinding bind(View rootView) {
    // The lookup searches below the root; an absent id gives a null field, and no exception is
    // raised for it.
    return new RecyclerItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.recycler_view));
  }
}
