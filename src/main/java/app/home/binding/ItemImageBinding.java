/*
 * Binds the item_home_banner layout: a ConstraintLayout root, a thumbnail ImageView and an inner
 * content layout. inflate creates the row detached, adds it to parent when asked, and passes it to
 * bind, which finds the two children by id.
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

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * posterImage becomes thumbnailImage and itemLandLayout becomes contentLayout.
     */
    public ItemImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView posterImage,
            @NonNull ConstraintLayout itemLandLayout) {
        this.rootLayout = rootLayout;
        this.thumbnailImage = posterImage;
        this.contentLayout = itemLandLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_banner, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View root) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ItemImageBinding((ConstraintLayout) root, root.findViewById(R.id.posterImage), root.findViewById(R.id.itemLandLayout));
    }
}
