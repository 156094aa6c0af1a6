/*
 * View binding for the profile row item: inflate creates the row, bind finds its icon and title,
 * and each is exposed under a generic and a profile name for the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class IconTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView profileIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView profileTitle;

    public IconTextBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView iconImage,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.profileIcon = iconImage;
        this.titleText = titleText;
        this.profileTitle = titleText;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params, but the row joins it only when attachToParent is true,
        // in which case parent must not be null.
        View root = inflater.inflate(R.layout.profile_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // rootView must be a ConstraintLayout holding profile_icon and profile_title, which match
        // the image and text parameters by position.
        return new IconTextBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.profile_icon), rootView.findViewById(R.id.profile_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
