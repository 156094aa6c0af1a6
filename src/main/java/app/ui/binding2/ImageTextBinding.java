package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, icon and label views; getRoot() returns the ConstraintLayout.
 */
public final class ImageTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        root = constraintLayout;
        icon = imageView;
        label = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
