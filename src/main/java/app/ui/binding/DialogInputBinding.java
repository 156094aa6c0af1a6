package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the six views of an input dialog as non-null references. getRoot returns the
 * ConstraintLayout root.
 */
public final class DialogInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView messageText;

    /**
     * The two Button parameters, confirm then cancel, share a type. Swapping them still compiles
     * and binds each button to the other's role.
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
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
