/*
 * View binding for fragment_search, built from an already inflated view by bind(). The root must
 * be a CoordinatorLayout. Each view except the app bar and the image view is stored twice, once
 * under a generic name and once under its layout id name. Both names refer to the same object, so
 * a change made through either is seen through both.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import co.selmeno.filmgardi.R;

public final class ScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final ConstraintLayout content;
    public final ImageView imageView;
    public final TextView titleView;
    public final EditText searchInput;
    public final RecyclerView resultsList;
    public final ShimmerFrameLayout shimmerLayout;
    public final ProgressBar loadingBar;
    public final RecyclerView gridList;
    // The same views under the ids of fragment_search, as the search screen reads them.
    public final CollapsingToolbarLayout searchCollapsingToolbarLayout;
    public final RecyclerView searchContent;
    public final ProgressBar searchContinueLoading;
    public final ConstraintLayout searchDescription;
    public final TextView searchDescriptionText;
    public final EditText searchEditText;
    public final RecyclerView searchFilter;
    public final ShimmerFrameLayout searchFilterLoading;
    public final ProgressBar searchLoading;
    public final RecyclerView searchSecondaryFilter;

    /**
     * Positional pairing: recyclerView is searchContent, progressBar is searchContinueLoading,
     * content is searchDescription, titleView is searchDescriptionText, searchInput is
     * searchEditText, resultsList is searchFilter, shimmerLayout is searchFilterLoading,
     * loadingBar is searchLoading, and gridList is searchSecondaryFilter.
     */
    public ScreenBinding(CoordinatorLayout root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, RecyclerView recyclerView, ProgressBar progressBar, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, EditText editText, RecyclerView recyclerView2, ShimmerFrameLayout shimmerFrameLayout, ProgressBar progressBar2, RecyclerView recyclerView3) {
        this.root = root;
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.content = constraintLayout;
        this.imageView = imageView;
        this.titleView = textView;
        this.searchInput = editText;
        this.resultsList = recyclerView2;
        this.shimmerLayout = shimmerFrameLayout;
        this.loadingBar = progressBar2;
        this.gridList = recyclerView3;
        // Each id-named field reuses the parameter assigned to its generic twin above, so the two
        // sets never diverge.
        this.searchCollapsingToolbarLayout = collapsingToolbarLayout;
        this.searchContent = recyclerView;
        this.searchContinueLoading = progressBar;
        this.searchDescription = constraintLayout;
        this.searchDescriptionText = textView;
        this.searchEditText = editText;
        this.searchFilter = recyclerView2;
        this.searchFilterLoading = shimmerFrameLayout;
        this.searchLoading = progressBar2;
        this.searchSecondaryFilter = recyclerView3;
    }

    /**
     * Binds fragment_search. A view missing from the layout throws, naming its id.
     */
    public static ScreenBinding bind(View view) {
        // Arguments are positional; swapping two lookups of the same type would still compile but
        // would bind the wrong views, for example searchFilter in place of searchContent.
        return new ScreenBinding(
                (CoordinatorLayout) view,
                RequiredView.find(view, R.id.appBar),
                RequiredView.find(view, R.id.searchCollapsingToolbarLayout),
                RequiredView.find(view, R.id.searchContent),
                RequiredView.find(view, R.id.searchContinueLoading),
                RequiredView.find(view, R.id.searchDescription),
                RequiredView.find(view, R.id.imageView),
                RequiredView.find(view, R.id.searchDescriptionText),
                RequiredView.find(view, R.id.searchEditText),
                RequiredView.find(view, R.id.searchFilter),
                RequiredView.find(view, R.id.searchFilterLoading),
                RequiredView.find(view, R.id.searchLoading),
                RequiredView.find(view, R.id.searchSecondaryFilter));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
