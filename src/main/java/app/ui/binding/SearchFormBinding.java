/*
 * View binding for the user edit screen: bind looks up nine children by id, and the constructor
 * stores the root and five children, each under a generic and a user name that point to the same
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class SearchFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /** The root under the name the profile helpers read. */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView userDescription;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView userImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar userLoading;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final EditText userName;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button userSaveButton;

    /**
     * Three Guideline parameters sit side by side among other positional ones, so arguments of the
     * same type can be swapped without a compile error.
     */
    public SearchFormBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull TextView titleText,
        @NonNull Guideline guidelineBottom,
        @NonNull Guideline guidelineInput,
        @NonNull Guideline guidelineTop,
        @NonNull ImageView coverImage,
        @NonNull ProgressBar progressBar,
        @NonNull EditText inputField,
        @NonNull Button submitButton
    ) {
        // Each alias, such as userName for inputField, is the same widget, so text read through
        // either name matches.
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.userDescription = titleText;
        this.coverImage = coverImage;
        this.userImage = coverImage;
        this.progressBar = progressBar;
        this.userLoading = progressBar;
        this.inputField = inputField;
        this.userName = inputField;
        this.submitButton = submitButton;
        this.userSaveButton = submitButton;
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View rootView) {
        // user_description goes to titleText and userDescription, user_save_button to submitButton
        // and userSaveButton; rootView must be a ConstraintLayout containing each id.
        return new SearchFormBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.user_back), rootView.findViewById(R.id.user_description),
            rootView.findViewById(R.id.user_guideline_bottom), rootView.findViewById(R.id.user_guideline_input), rootView.findViewById(R.id.user_guideline_top),
            rootView.findViewById(R.id.user_image), rootView.findViewById(R.id.user_loading), rootView.findViewById(R.id.user_name), rootView.findViewById(R.id.user_save_button));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
