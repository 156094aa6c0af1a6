package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a panel with a back button, title, cover, loading bar and action button. getRoot
 * returns the ConstraintLayout root.
 */
public final class ControlPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * TextViews and Guidelines repeat in this list, so only argument order tells them apart. A
     * mix-up compiles and binds the wrong view.
     */
    public ControlPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull TextView titleText,
        @NonNull TextView userText,
        @NonNull Guideline guidelineLeft,
        @NonNull Guideline guidelineRight,
        @NonNull ImageView coverImage,
        @NonNull ProgressBar loadingBar,
        @NonNull Button actionButton,
        @NonNull TextView unitText,
        @NonNull TextView subtitleText,
        @NonNull View divider
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.loadingBar = loadingBar;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
