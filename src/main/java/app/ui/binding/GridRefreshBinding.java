/*
 * View binding for the favourites screen, whose root is a SwipeRefreshLayout. bind finds seven
 * children by id and the constructor stores them, most under a generic name and a favourite name
 * for the same view; the root is also exposed as refreshLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class GridRefreshBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    /** The root under the name the profile helpers read. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton favouriteBack;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView favouriteCaption;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView favouriteDescription;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView listView;

    /** The list under the name the favourites screen uses. */
    @NonNull
    public final RecyclerView favouriteList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button favouriteTutorial;

    /**
     * Parameters are positional with two TextViews side by side, so favourite_caption must come
     * before favourite_description or the caption and description fields swap.
     */
    public GridRefreshBinding(
        @NonNull SwipeRefreshLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ImageView iconImage,
        @NonNull RecyclerView listView,
        @NonNull ProgressBar progressBar,
        @NonNull Button retryButton
    ) {
        // Aliases are the same objects as the generic fields, so for example favouriteTutorial and
        // retryButton are one button.
        this.rootView = rootView;
        this.refreshLayout = rootView;
        this.backButton = backButton;
        this.favouriteBack = backButton;
        this.titleText = titleText;
        this.favouriteCaption = titleText;
        this.subtitleText = subtitleText;
        this.favouriteDescription = subtitleText;
        this.iconImage = iconImage;
        this.listView = listView;
        this.favouriteList = listView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.favouriteTutorial = retryButton;
    }

    @NonNull
    public static GridRefreshBinding bind(@NonNull View rootView) {
        // A root that is not a SwipeRefreshLayout makes the cast throw ClassCastException, and a
        // missing id leaves its field null because findViewById returns null.
        return new GridRefreshBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.favourite_back),
            rootView.findViewById(R.id.favourite_caption), rootView.findViewById(R.id.favourite_description),
            rootView.findViewById(R.id.favourite_icon), rootView.findViewById(R.id.favourite_list),
            rootView.findViewById(R.id.favourite_loading), rootView.findViewById(R.id.favourite_tutorial));
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
