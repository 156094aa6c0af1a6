package app.player.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout whose root ConstraintLayout contains a single action button; getRoot returns that
 * root.
 */
public final class ActionButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button actionButton;

    public ActionButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.rootView = constraintLayout;
        this.actionButton = button;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
