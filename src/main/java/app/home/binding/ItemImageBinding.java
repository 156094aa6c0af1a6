package app.home.binding;

import android.view.View;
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
     * thumbnailImage is filled from posterImage and contentLayout from itemLandLayout. The root is
     * stored as passed and is what getRoot returns.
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
}
