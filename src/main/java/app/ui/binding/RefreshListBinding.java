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
 * The root is a SwipeRefreshLayout, so getRoot returns the refresh container, not the list.
 */
public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button retryButton;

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
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        // emptyText holds the view passed as errorText. The field name and the parameter name
        // differ but refer to one view.
        this.emptyText = errorText;
        // iconImage holds the view passed as profileImage.
        this.iconImage = profileImage;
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
