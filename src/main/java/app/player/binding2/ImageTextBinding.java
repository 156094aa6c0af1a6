package app.player.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    public final ImageView iconImage;
    public final TextView iconTextView;
    public final ConstraintLayout rootView;

    /**
     * The root comes first here, though the fields are declared icon first; callers must follow
     * the constructor order.
     */
    public ImageTextBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.iconImage = imageView;
        this.iconTextView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
