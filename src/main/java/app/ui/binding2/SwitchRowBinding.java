package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and toggle views; getRoot() returns the ConstraintLayout.
 */
public final class SwitchRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwitchCompat toggle;

    public SwitchRowBinding(ConstraintLayout constraintLayout, SwitchCompat switchCompat, TextView textView) {
        root = constraintLayout;
        toggle = switchCompat;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
