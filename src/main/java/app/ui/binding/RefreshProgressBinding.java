package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * List with a back button, title and progress bar under a SwipeRefreshLayout root. getRoot returns
 * that root.
 */
public final class RefreshProgressBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProgressBar progressBar;

    public RefreshProgressBinding(
        @NonNull SwipeRefreshLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull TextView headerText,
        @NonNull RecyclerView listView,
        @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        // titleText holds the view passed as headerText.
        this.titleText = headerText;
        this.listView = listView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
