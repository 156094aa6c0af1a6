package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.homepage.presentation.homePage.TopPanelView;

public final class HomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView titleText;

    /**
     * placeHolderSearchView and topPanelView are accepted but only reachable through the root.
     * Arguments go by parameter order, not field order: headerImage is the fifth argument.
     */
    public HomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout
            placeHolderSearchView, @NonNull ImageView avatarImage,
            @NonNull ConstraintLayout headerContainer, @NonNull ImageView headerImage,
            @NonNull RecyclerView itemList, @NonNull TextView titleText,
            @NonNull TopPanelView topPanelView) {
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.headerContainer = headerContainer;
        this.avatarImage = avatarImage;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
