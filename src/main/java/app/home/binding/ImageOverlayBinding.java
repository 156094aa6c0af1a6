package app.home.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * onlyImageLayout is accepted but not stored. Only the root and the single image are reachable
     * as fields.
     */
    public ImageOverlayBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull ConstraintLayout onlyImageLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
