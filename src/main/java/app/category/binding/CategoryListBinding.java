/*
 * Wraps a category screen that is already inflated and whose root is a SwipeRefreshLayout, giving
 * access to its list and progress bar. bind looks both up by id from that root. categoryList and
 * categoryLoading are second names for the same two views.
 */
package app.category.binding;

import co.selmeno.filmgardi.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class CategoryListBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  // The names the category tab reads them by.
  public final RecyclerView categoryList;

  public final ProgressBar categoryLoading;

  public CategoryListBinding(
      SwipeRefreshLayout rootView,
      RecyclerView recyclerView,
      ProgressBar progressBar,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    // These are the same objects as recyclerView and progressBar, not separate views.
    this.categoryList = recyclerView;
    this.categoryLoading = progressBar;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static CategoryListBinding bind(View root) {
    // A root of any other type throws ClassCastException here. The same root object is passed as
    // both the root view and the swipe layout argument.
    return new CategoryListBinding((SwipeRefreshLayout) root, root.findViewById(R.id.recyclerView), root.findViewById(R.id.progressBar), (SwipeRefreshLayout) root);
  }
}
