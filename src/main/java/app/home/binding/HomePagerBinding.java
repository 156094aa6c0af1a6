/*
 * Binds a screen built from a CoordinatorLayout root, an AppBarLayout, a back layout with its
 * image, a loading image in its layout, a RecyclerView, a title, two more images and a ViewPager2.
 * bind finds the views by id. Each one except the root and appBar is stored under two names, a
 * descriptive one and one matching its layout id, and both names refer to the same object. The
 * constructor accepts seventeen views but keeps eleven, and bind passes null in the six positions
 * it does not keep.
 */
package app.home.binding;

import co.selmeno.filmgardi.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class HomePagerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView menuIcon;


    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final ViewPager2 pager;

    /** The same views under the kids series page's ids. */
    public final ConstraintLayout backLayout;
    public final ImageView backgroundImage;
    public final ImageView loadingImage;
    public final ConstraintLayout loadingImageLayout;
    public final RecyclerView seriesSeasonList;
    public final TextView title;
    public final ImageView titleImage;
    public final ImageView topImage;
    public final ViewPager2 viewPagerMain;

    /**
     * Kept arguments, by position: appBar 2nd, toolbarLayout 5th, backButton 7th, actionIcon 9th,
     * emptyContainer 10th, emptyList 11th, emptyTitleText 12th, leftIcon 13th, rightIcon 16th and
     * shortPager 17th. The rest are ignored.
     */
    public HomePagerBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull Toolbar toolbar, @NonNull ImageView toolbarImage,
            @NonNull ConstraintLayout toolbarLayout, @NonNull CoordinatorLayout listLayout,
            @NonNull ImageView backButton, @NonNull ConstraintLayout actionContainer,
            @NonNull ImageView actionIcon, @NonNull ConstraintLayout emptyContainer,
            @NonNull RecyclerView emptyList, @NonNull TextView emptyTitleText, @NonNull
            ImageView leftIcon, @NonNull ConstraintLayout responseContainer,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView rightIcon,
            @NonNull ViewPager2 shortPager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.toolbarContainer = toolbarLayout;
        this.backImage = backButton;
        this.searchIcon = actionIcon;
        this.tabContainer = emptyContainer;
        this.itemList = emptyList;
        this.titleText = emptyTitleText;
        this.menuIcon = leftIcon;
        this.filterIcon = rightIcon;
        this.pager = shortPager;
        // Each alias repeats an assignment above, for example backLayout is toolbarContainer and
        // loadingImage is searchIcon. A listener or visibility change made through either name
        // affects the same view.
        this.backLayout = toolbarLayout;
        this.backgroundImage = backButton;
        this.loadingImage = actionIcon;
        this.loadingImageLayout = emptyContainer;
        this.seriesSeasonList = emptyList;
        this.title = emptyTitleText;
        this.titleImage = leftIcon;
        this.topImage = rightIcon;
        this.viewPagerMain = shortPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomePagerBinding bind(@NonNull View root) {
        // As a worked mapping, R.id.loadingImage is the ninth argument, actionIcon, so searchIcon
        // and loadingImage both hold it. R.id.backLayout is the fifth argument and becomes
        // toolbarContainer. Reordering these arguments would silently change which field gets
        // which view.
        return new HomePagerBinding((CoordinatorLayout) root, root.findViewById(R.id.appBar), null, null, root.findViewById(R.id.backLayout), null, root.findViewById(R.id.backgroundImage), null, root.findViewById(R.id.loadingImage), root.findViewById(R.id.loadingImageLayout), root.findViewById(R.id.seriesSeasonList), root.findViewById(R.id.title), root.findViewById(R.id.titleImage), null, null, root.findViewById(R.id.topImage), root.findViewById(R.id.viewPagerMain));
    }
}
