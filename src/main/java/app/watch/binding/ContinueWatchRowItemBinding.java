/*
 * Builds or wraps the continue-watching tile: inflate creates the view from its layout and hands
 * it to bind, which looks up each child once so holders reach them as fields.
 */
package app.watch.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * One continue-watching tile: coloured backing, poster, progress bar and title. getRoot returns the ConstraintLayout root.
 */
public final class ContinueWatchRowItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A plain View, so only View members such as background or visibility apply without a cast.
     */
    @NonNull
    public final View continueWatchView;

    /**
     * A ProgressBar clamps the progress it is given to its range, so holders set max before
     * progress.
     */
    @NonNull
    public final ProgressBar continueWatchProgress;

    @NonNull
    public final ImageView continueWatchPoster;

    @NonNull
    public final TextView continueWatchTitle;

    public ContinueWatchRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull View continueWatchView, @NonNull ProgressBar continueWatchProgress, @NonNull ImageView continueWatchPoster, @NonNull TextView continueWatchTitle) {
        this.rootView = rootView;
        this.continueWatchView = continueWatchView;
        this.continueWatchProgress = continueWatchProgress;
        this.continueWatchPoster = continueWatchPoster;
        this.continueWatchTitle = continueWatchTitle;
    }

    @NonNull
    public static ContinueWatchRowItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false, so parent only lends layout params; the view is added only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.continue_watch_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContinueWatchRowItemBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws; the arguments follow the
        // constructor's order.
        return new ContinueWatchRowItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.continue_watch_view),
            rootView.findViewById(R.id.continue_watch_progress),
            rootView.findViewById(R.id.continue_watch_poster),
            rootView.findViewById(R.id.continue_watch_title));
    }

    /**
     * Declared as View; use rootView for the ConstraintLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
