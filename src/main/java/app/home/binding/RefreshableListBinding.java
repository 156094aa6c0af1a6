/*
 * Binds a list screen with a CoordinatorLayout root: an exit Button, a title, a loading image
 * inside its layout, and a RecyclerView inside a SwipeRefreshLayout. There is no inflate. bind
 * finds the kept views by id and passes null for the seven constructor parameters the binding does
 * not store.
 */
package app.home.binding;

import co.selmeno.filmgardi.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class RefreshableListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Besides the root, only the third, eighth and tenth through thirteenth arguments are kept.
     * appBar, coordinator, backdropImage, toolbarCover, imageView, toolbarContainer and
     * collapsingToolbar are dropped.
     */
    public RefreshableListBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout
            appBar, @NonNull Button actionButton,
            @NonNull CoordinatorLayout coordinator, @NonNull ImageView backdropImage, @NonNull
            ImageView toolbarCover, @NonNull ImageView imageView, @NonNull TextView titleView,
            @NonNull ConstraintLayout toolbarContainer, @NonNull ImageView posterImage,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView itemList,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleView;
        this.posterImage = posterImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View root) {
        // As a worked mapping, R.id.exitButton becomes actionButton, R.id.kidsTitle becomes
        // titleText and R.id.loadingImage becomes posterImage. Every null falls on a parameter the
        // constructor ignores.
        return new RefreshableListBinding((CoordinatorLayout) root, null, root.findViewById(R.id.exitButton), null, null, null, null, root.findViewById(R.id.kidsTitle), null, root.findViewById(R.id.loadingImage), root.findViewById(R.id.loadingImageLayout), root.findViewById(R.id.recyclerViewMain), root.findViewById(R.id.structureSwipeRefresh), null);
    }
}
