/*
 * Creates or wraps the vertical product tile: inflate builds the view from its layout and hands it
 * to bind, which looks up the poster and title once and keeps them as fields.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * One vertical product tile: poster above title. getRoot returns the ConstraintLayout root.
 */
public final class ProductRowItemNormalVerticalBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView productPoster;

    @NonNull
    public final TextView productTitle;

    public ProductRowItemNormalVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productPoster, @NonNull TextView productTitle) {
        this.rootView = rootView;
        this.productPoster = productPoster;
        this.productTitle = productTitle;
    }

    @NonNull
    public static ProductRowItemNormalVerticalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent lend its layout params without adding the
        // view; it is added below only when attachToParent is true, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.product_row_item_normal_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductRowItemNormalVerticalBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws; the poster comes before the
        // title, in constructor order.
        return new ProductRowItemNormalVerticalBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.product_poster),
            rootView.findViewById(R.id.product_title));
    }

    /**
     * Returns the same root that bind was given, typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
