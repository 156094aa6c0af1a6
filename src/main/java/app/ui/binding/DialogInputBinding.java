/*
 * View binding for the profile edit dialog layout: the inflate overloads build the view, bind
 * finds five children by id, and the constructor exposes each under a generic and a profileEdit
 * name for the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class DialogInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button profileEditSubmit;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final EditText profileEditEditText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar profileEditLoading;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button profileEditCancel;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView profileEditTitle;

    /**
     * Each field pair, such as confirmButton and profileEditSubmit, is one view, so code using
     * either name acts on the same widget.
     */
    public DialogInputBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button confirmButton,
        @NonNull EditText inputField,
        @NonNull ProgressBar progressBar,
        @NonNull Button cancelButton,
        @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.profileEditSubmit = confirmButton;
        this.inputField = inputField;
        this.profileEditEditText = inputField;
        this.progressBar = progressBar;
        this.profileEditLoading = progressBar;
        this.cancelButton = cancelButton;
        this.profileEditCancel = cancelButton;
        this.messageText = messageText;
        this.profileEditTitle = messageText;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build the root's layout params from,
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to parent only on request; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        // Order matches the constructor, so profile_edit_title becomes messageText and
        // profileEditTitle; rootView must be a ConstraintLayout containing each id.
        return new DialogInputBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.profile_edit_submit),
            rootView.findViewById(R.id.profile_edit_edit_text), rootView.findViewById(R.id.profile_edit_loading), rootView.findViewById(R.id.profile_edit_cancel), rootView.findViewById(R.id.profile_edit_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
