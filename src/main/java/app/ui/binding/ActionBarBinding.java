/*
 * View binding for the setting row layout: it inflates or wraps the row, finds its button and
 * three text views by id, and exposes each under two field names that refer to one view. inflate
 * creates the row unattached, optionally adds it to the parent, then hands it to bind, which does
 * every lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ActionBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button settingButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView settingNormalRowTitle;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView settingNormalTitle;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView settingDescriptionInner;

    /**
     * Each view is stored twice, so settingButton and actionButton, and each text pair, are the
     * same object; text set through one name shows through the other.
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
        this.settingButton = actionButton;
        this.titleText = titleText;
        this.settingNormalRowTitle = titleText;
        this.subtitleText = subtitleText;
        this.settingNormalTitle = subtitleText;
        this.footerText = footerText;
        this.settingDescriptionInner = footerText;
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build the row's layout params from
        // the parent; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.setting_row_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        // Argument order maps setting_description_inner to footerText, setting_normal_title to
        // subtitleText and setting_normal_row_title to titleText. Each id must exist under
        // rootView, which must be a ConstraintLayout or the cast throws.
        return new ActionBarBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.setting_button),
            rootView.findViewById(R.id.setting_description_inner), rootView.findViewById(R.id.setting_normal_title), rootView.findViewById(R.id.setting_normal_row_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
