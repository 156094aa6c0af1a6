/*
 * Binds the item_horizontal_product layout to a ConstraintLayout root and one ImageView. inflate
 * creates the view detached, adds it to parent when asked, and calls bind for the id lookups.
 */
package app.home.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import co.selmeno.filmgardi.R;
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
     * onlyImageLayout is accepted so that bind can pass its lookup in order, but it is not stored.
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

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_horizontal_product, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View root) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. The view
        // with id onlyImageLayout is looked up but not kept.
        return new ImageOverlayBinding((ConstraintLayout) root, root.findViewById(R.id.imageView), root.findViewById(R.id.onlyImageLayout));
    }
}
