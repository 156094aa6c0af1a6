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

/**
 * Refresh screen with a title, subtitle, icon, list, progress bar and retry button. getRoot
 * returns the SwipeRefreshLayout root.
 */
public final class GridRefreshBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button retryButton;

    /**
     * Title and subtitle share the TextView type, so argument order is the only thing that keeps
     * them apart.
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
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.listView = listView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
