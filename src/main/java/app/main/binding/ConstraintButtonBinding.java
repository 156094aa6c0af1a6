/*
 * Holds a ConstraintLayout root and an action Button passed in by the caller, since there is no
 * inflate or bind. The error TextView and progress ImageView arguments are accepted but not
 * stored.
 */
package app.main.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    public ConstraintButtonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button actionButton, @NonNull TextView errorTextView,
            @NonNull ImageView progressImage) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
