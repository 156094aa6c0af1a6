/*
 * View binding for the favourites tutorial header that keeps the root ConstraintLayout and its
 * back button, the button under both backButton and favouriteTutorialBack.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class BackButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton favouriteTutorialBack;

    public BackButtonBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull TextView subtitleText,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.favouriteTutorialBack = backButton;
    }

    @NonNull
    public static BackButtonBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout; findViewById yields null for an id missing from the
        // hierarchy, so favourite_tutorial_back must be present.
        return new BackButtonBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.favourite_tutorial_back),
            rootView.findViewById(R.id.favourite_tutorial_subtitle), rootView.findViewById(R.id.favourite_tutorial_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
