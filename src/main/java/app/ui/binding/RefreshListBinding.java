/*
 * View binding for the continue-watching screen under a SwipeRefreshLayout root: bind finds seven
 * children by id and the constructor stores them, with the root, caption and description also
 * under second names.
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

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    /** The root under the name the profile helpers read. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView continueWatchCaption;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView continueWatchDescription;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button retryButton;

    /**
     * Parameter names differ from the fields: errorText is stored as emptyText and profileImage as
     * iconImage, so match arguments by position, not by name.
     */
    public RefreshListBinding(
        @NonNull SwipeRefreshLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull TextView titleText,
        @NonNull TextView errorText,
        @NonNull ImageView profileImage,
        @NonNull RecyclerView listView,
        @NonNull ProgressBar progressBar,
        @NonNull Button retryButton
    ) {
        // refreshLayout is rootView itself, so refresh calls through either name reach the same
        // layout.
        this.rootView = rootView;
        this.refreshLayout = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.continueWatchCaption = titleText;
        this.emptyText = errorText;
        this.continueWatchDescription = errorText;
        this.iconImage = profileImage;
        this.listView = listView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // continue_watch_tutorial fills retryButton and continue_watch_description fills
        // emptyText; each id must exist under rootView, which must be a SwipeRefreshLayout.
        return new RefreshListBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.continue_watch_back),
            rootView.findViewById(R.id.continue_watch_caption), rootView.findViewById(R.id.continue_watch_description),
            rootView.findViewById(R.id.continue_watch_icon), rootView.findViewById(R.id.continue_watch_list),
            rootView.findViewById(R.id.continue_watch_loading), rootView.findViewById(R.id.continue_watch_tutorial));
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
