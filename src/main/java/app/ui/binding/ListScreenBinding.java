package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Screen with a header, cover, list and action button under a SwipeRefreshLayout root. getRoot
 * returns that root.
 */
public final class ListScreenBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * ConstraintLayout, ImageView and TextView each appear more than once in this list. Misordered
     * arguments compile and bind the wrong views.
     */
    public ListScreenBinding(
        @NonNull SwipeRefreshLayout rootView,
        @NonNull ConstraintLayout headerLayout,
        @NonNull ImageView coverImage,
        @NonNull RecyclerView listView,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout contentLayout,
        @NonNull Button actionButton,
        @NonNull TextView subtitleText,
        @NonNull ImageView iconImage,
        @NonNull TextView footerText
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.listView = listView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
