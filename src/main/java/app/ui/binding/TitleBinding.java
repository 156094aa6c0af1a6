/*
 * View binding for the simple setting row: inflate creates the row and bind finds its one title,
 * stored as both titleText and settingSimpleTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class TitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView settingSimpleTitle;

    public TitleBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.settingSimpleTitle = titleText;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params unless attachToParent is true, which then also
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.setting_row_simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {
        // rootView must be a ConstraintLayout with a setting_simple_title child, or the cast fails
        // or the title field is null.
        return new TitleBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.setting_simple_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
