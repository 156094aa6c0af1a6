/*
 * View binding for the continue-watching tutorial header that stores the root ConstraintLayout and
 * its back button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    public ToolbarBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull TextView subtitleText,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, and continue_watch_tutorial_back must exist under
        // it, as findViewById returns null for a missing id.
        return new ToolbarBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.continue_watch_tutorial_back),
            rootView.findViewById(R.id.continue_watch_tutorial_subtitle), rootView.findViewById(R.id.continue_watch_tutorial_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
