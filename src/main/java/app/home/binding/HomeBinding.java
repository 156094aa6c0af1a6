/*
 * Binds the home screen layout: a ConstraintLayout root, a loading image inside its own layout, a
 * logo image, a RecyclerView and a title TextView. bind looks up each view by id in root and
 * passes them to the constructor in parameter order. It gives null in the two positions the
 * binding does not keep.
 */
package app.home.binding;

import co.selmeno.filmgardi.R;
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
    public final ImageView loadingImage;

    @NonNull
    public final ConstraintLayout loadingImageLayout;

    @NonNull
    public final RecyclerView recyclerViewMain;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView textMain;

    /**
     * placeHolderSearchView and topPanelView are accepted but only reachable through the root.
     * Arguments go by parameter order, not field order: logoImage takes the fifth argument.
     */
    public HomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout
            placeHolderSearchView, @NonNull ImageView avatarImage,
            @NonNull ConstraintLayout headerContainer, @NonNull ImageView headerImage,
            @NonNull RecyclerView itemList, @NonNull TextView titleText,
            @NonNull TopPanelView topPanelView) {
        this.rootLayout = rootLayout;
        this.logoImage = headerImage;
        this.loadingImageLayout = headerContainer;
        this.loadingImage = avatarImage;
        this.recyclerViewMain = itemList;
        this.textMain = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeBinding bind(@NonNull View root) {
        // Order matters here. loadingImage goes third, loadingImageLayout fourth, logoImage fifth,
        // recyclerViewMain sixth and textMain seventh. Swapping two ImageView ids would still
        // compile but bind the wrong view. The two nulls fall on placeHolderSearchView and
        // topPanelView, which the constructor drops.
        return new HomeBinding((ConstraintLayout) root, null, root.findViewById(R.id.loadingImage), root.findViewById(R.id.loadingImageLayout), root.findViewById(R.id.logoImage), root.findViewById(R.id.recyclerViewMain), root.findViewById(R.id.textMain), null);
    }
}
