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

/**
 * Search form with a back button, title, cover, progress bar, input field and submit button.
 * getRoot returns the ConstraintLayout root.
 */
public final class SearchFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final Button submitButton;

    /**
     * The three Guideline parameters come in the order bottom, input, top. They share a type, so
     * the caller's order is not checked.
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
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
