package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Bar with one action button and three TextViews. getRoot returns the ConstraintLayout root.
 */
public final class ActionBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * The TextView parameters run footer, subtitle, title. They share a type, so the compiler does
     * not check their order.
     */
    public ActionBarBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button actionButton,
        @NonNull TextView footerText,
        @NonNull TextView subtitleText,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = footerText;
        this.subtitleText = subtitleText;
        this.footerText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
