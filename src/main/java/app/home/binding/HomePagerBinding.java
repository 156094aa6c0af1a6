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
    public final ConstraintLayout backLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final ConstraintLayout loadingImageLayout;

    @NonNull
    public final RecyclerView seriesSeasonList;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView titleImage;


    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ViewPager2 viewPagerMain;

    /**
     * Fields are filled by position, not by name. backLayout takes toolbarLayout, backgroundImage
     * takes backButton and loadingImage takes actionIcon. loadingImageLayout takes emptyContainer,
     * seriesSeasonList takes emptyList and title takes emptyTitleText. titleImage takes leftIcon,
     * topImage takes rightIcon and viewPagerMain takes shortPager. The toolbar, toolbarImage,
     * listLayout, actionContainer, responseContainer and collapsingToolbar are not kept.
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
        return new HomePagerBinding((CoordinatorLayout) root, root.findViewById(R.id.appBar), null, null, root.findViewById(R.id.backLayout), null, root.findViewById(R.id.backgroundImage), null, root.findViewById(R.id.loadingImage), root.findViewById(R.id.loadingImageLayout), root.findViewById(R.id.seriesSeasonList), root.findViewById(R.id.title), root.findViewById(R.id.titleImage), null, null, root.findViewById(R.id.topImage), root.findViewById(R.id.viewPagerMain));
    }
}
