/*
 * Binds a collapsing-toolbar list screen: a CoordinatorLayout root with a backdrop and a logo
 * image, a content layout, an icon, a RecyclerView inside a SwipeRefreshLayout, a title, a
 * CollapsingToolbarLayout and a TopPanelView. Most views are stored twice, once under a
 * descriptive name and once under the layout id they are found by, so both names point at the same
 * object. bind supplies the views by id, and the constructor keeps ten of its thirteen arguments.
 */
package app.home.binding;

import android.view.View;
import co.selmeno.filmgardi.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.homepage.presentation.homePage.TopPanelView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class HomeListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ImageView backdropImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TopPanelView topPanel;

    /** The same views under the layout's ids, as the structure page reads them. */
    public final SwipeRefreshLayout structureSwipeRefresh;
    public final RecyclerView recyclerViewMain;
    public final ImageView loadingImage;
    public final ConstraintLayout loadingImageLayout;
    public final TextView textMain;
    public final ImageView backIcon;
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Mapping is by position. backdropImage and loadingImage both take dotsImage, the third
     * argument, which bind finds by R.id.loadingImage. logoImage takes the fifth argument, whose
     * parameter is named backdropImage. viewDots, bottomLayout and headerLayout are not stored.
     */
    public HomeListBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout viewDots,
            @NonNull ImageView dotsImage, @NonNull CoordinatorLayout bottomLayout, @NonNull
            ImageView backdropImage, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage, @NonNull RecyclerView itemList,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText, @NonNull
            ConstraintLayout headerLayout, @NonNull
            CollapsingToolbarLayout collapsingToolbar, @NonNull TopPanelView topPanelView) {
        this.rootLayout = rootLayout;
        this.backdropImage = dotsImage;
        this.logoImage = backdropImage;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.topPanel = topPanelView;
        this.structureSwipeRefresh = refreshLayout;
        this.recyclerViewMain = itemList;
        this.loadingImage = dotsImage;
        this.loadingImageLayout = contentLayout;
        this.textMain = titleText;
        this.backIcon = iconImage;
        this.toolbarLayout = collapsingToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeListBinding bind(@NonNull View root) {
        // The root must be a CoordinatorLayout. R.id.appBar goes to viewDots, which is dropped,
        // and bind passes null for bottomLayout and headerLayout. As a result, iconImage and
        // backIcon are both the view with id backIcon, and refreshLayout and structureSwipeRefresh
        // are both the view with id structureSwipeRefresh.
        return new HomeListBinding((CoordinatorLayout) root, root.findViewById(R.id.appBar), root.findViewById(R.id.loadingImage), null, root.findViewById(R.id.logoImage), root.findViewById(R.id.loadingImageLayout), root.findViewById(R.id.backIcon), root.findViewById(R.id.recyclerViewMain), root.findViewById(R.id.structureSwipeRefresh), root.findViewById(R.id.textMain), null, root.findViewById(R.id.toolbarLayout), root.findViewById(R.id.topPanel));
    }
}
