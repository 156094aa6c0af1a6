package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a product item; the constructor is the only place the four views are set, and
 * all fields are final.
 */
public final class ProductItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    /**
     * Parameter order is root, image, title, content, which differs from the field order, so pass
     * by role, not position.
     */
    public ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,  @NonNull TextView titleText,  @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    /**
     * The root is the outer layout, not contentLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
