/*
 * Binds the item_kids_character_product layout: a ConstraintLayout root and three ImageViews.
 * inflate does the inflating and the id lookups itself, since there is no separate bind method,
 * and it passes null for overlayLayout.
 */
package app.home.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import co.selmeno.filmgardi.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView middleImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final ConstraintLayout overlayLayout;

    public ImageGridBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView topImage,
            @NonNull ImageView middleImage, @NonNull ImageView bottomImage,
            @NonNull ConstraintLayout onlyImageLayout) {
        this.rootLayout = rootLayout;
        this.topImage = topImage;
        this.middleImage = middleImage;
        this.bottomImage = bottomImage;
        this.overlayLayout = onlyImageLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true, in
        // which case parent must not be null.
        View root = inflater.inflate(R.layout.item_kids_character_product, parent, false);
        if (attachToParent) parent.addView(root);
        // The ids map by position: salesBadge to topImage, posterImage to middleImage and poster
        // to bottomImage. overlayLayout is null on every binding made here, so check it before
        // use.
        return new ImageGridBinding((ConstraintLayout) root, root.findViewById(R.id.salesBadge), root.findViewById(R.id.posterImage), root.findViewById(R.id.poster), null);
    }
}
