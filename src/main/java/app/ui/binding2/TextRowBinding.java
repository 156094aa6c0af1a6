package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and its single TextView.
 */
public final class TextRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public TextRowBinding(ConstraintLayout constraintLayout, TextView textView) {
        root = constraintLayout;
        text = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
