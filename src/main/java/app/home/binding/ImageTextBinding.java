/*
 * Binds the item_kids_product layout: a ConstraintLayout root, two ImageViews, a title TextView
 * and a content layout field. inflate inflates the row and looks up its views directly, since
 * there is no bind method.
 */
package app.home.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import co.selmeno.filmgardi.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Parameters map by position: leftImage becomes iconImage and rightImage becomes logoImage.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftImage,
            @NonNull
            ImageView rightImage, @NonNull TextView titleText,
            @NonNull ConstraintLayout imageTextTitleLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = leftImage;
        this.logoImage = rightImage;
        this.titleText = titleText;
        this.contentLayout = imageTextTitleLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and attached only when attachToParent is true, in which
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.item_kids_product, parent, false);
        if (attachToParent) parent.addView(root);
        // salesBadge goes to iconImage, poster to logoImage and title to titleText. contentLayout
        // receives null on every binding inflated here, so callers must not assume it is set.
        return new ImageTextBinding((ConstraintLayout) root, root.findViewById(R.id.salesBadge), root.findViewById(R.id.poster), root.findViewById(R.id.title), null);
    }
}
