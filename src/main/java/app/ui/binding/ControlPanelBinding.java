/*
 * View binding for the bill layout. bind looks up eleven views by id and passes them positionally;
 * the constructor stores the root plus six child views, each child except the back button under a
 * generic name and a bill name that point to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ControlPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView billTitle;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView billIcon;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ProgressBar billLoading;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button billShare;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView billCodeText;

    /**
     * Parameters are positional and several share a type, three TextViews and two Guidelines, so
     * swapping arguments of one type compiles but binds the wrong view.
     */
    public ControlPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull TextView titleText,
        @NonNull TextView userText,
        @NonNull Guideline guidelineLeft,
        @NonNull Guideline guidelineRight,
        @NonNull ImageView coverImage,
        @NonNull ProgressBar loadingBar,
        @NonNull Button actionButton,
        @NonNull TextView unitText,
        @NonNull TextView subtitleText,
        @NonNull View divider
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.billTitle = titleText;
        this.coverImage = coverImage;
        this.billIcon = coverImage;
        this.loadingBar = loadingBar;
        this.billLoading = loadingBar;
        this.actionButton = actionButton;
        this.billShare = actionButton;
        this.subtitleText = subtitleText;
        this.billCodeText = subtitleText;
    }

    @NonNull
    public static ControlPanelBinding bind(@NonNull View rootView) {
        // Order must follow the constructor: bill_code_text becomes subtitleText and billCodeText,
        // bill_share becomes actionButton and billShare. Each id must be in rootView's hierarchy,
        // since findViewById returns null for a missing one, and the root must be a
        // ConstraintLayout.
        return new ControlPanelBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.bill_back), rootView.findViewById(R.id.bill_title),
            rootView.findViewById(R.id.bill_user_text), rootView.findViewById(R.id.bill_guideline_left), rootView.findViewById(R.id.bill_guideline_right),
            rootView.findViewById(R.id.bill_icon), rootView.findViewById(R.id.bill_loading), rootView.findViewById(R.id.bill_share),
            rootView.findViewById(R.id.bill_unit_text), rootView.findViewById(R.id.bill_code_text), rootView.findViewById(R.id.bill_divider));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
