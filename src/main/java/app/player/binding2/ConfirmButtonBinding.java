package app.player.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout with one confirm button under a ConstraintLayout root; getRoot returns that root.
 */
public final class ConfirmButtonBinding implements ViewBinding {
    public final Button confirmButton;
    public final ConstraintLayout rootView;

    public ConfirmButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.rootView = constraintLayout;
        this.confirmButton = button;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
