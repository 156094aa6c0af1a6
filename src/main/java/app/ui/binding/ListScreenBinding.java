/*
 * View binding for the profile screen under a SwipeRefreshLayout root. bind looks up nine children
 * by id and passes them positionally; the constructor keeps the header, image, list, name,
 * subscription button, details and version, each under a generic and a profile name that refer to
 * the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ListScreenBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout profileHeader;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView profileList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button profileSubscriptionButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView profileSubscriptionDetails;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView profileVersion;

    /**
     * Two ConstraintLayouts, two ImageViews and three TextViews sit among the positional
     * parameters, so reordering arguments of one type compiles yet binds the wrong view, for
     * example profile_image against profile_icon.
     */
    public ListScreenBinding(
        @NonNull SwipeRefreshLayout rootView,
        @NonNull ConstraintLayout headerLayout,
        @NonNull ImageView coverImage,
        @NonNull RecyclerView listView,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout contentLayout,
        @NonNull Button actionButton,
        @NonNull TextView subtitleText,
        @NonNull ImageView iconImage,
        @NonNull TextView footerText
    ) {
        // profileHeader and headerLayout, profileVersion and footerText, and the other pairs are
        // each one view, so updates through either name show on the same widget.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.profileHeader = headerLayout;
        this.coverImage = coverImage;
        this.profileImage = coverImage;
        this.listView = listView;
        this.profileList = listView;
        this.titleText = titleText;
        this.profileName = titleText;
        this.actionButton = actionButton;
        this.profileSubscriptionButton = actionButton;
        this.subtitleText = subtitleText;
        this.profileSubscriptionDetails = subtitleText;
        this.footerText = footerText;
        this.profileVersion = footerText;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Ids map by position: profile_subscription_details goes to subtitleText and
        // profile_version to footerText. Each must exist under rootView, which must be a
        // SwipeRefreshLayout or the cast throws.
        return new ListScreenBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.profile_header),
            rootView.findViewById(R.id.profile_image), rootView.findViewById(R.id.profile_list),
            rootView.findViewById(R.id.profile_name), rootView.findViewById(R.id.profile_content),
            rootView.findViewById(R.id.profile_subscription_button), rootView.findViewById(R.id.profile_subscription_details),
            rootView.findViewById(R.id.profile_icon), rootView.findViewById(R.id.profile_version));
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
