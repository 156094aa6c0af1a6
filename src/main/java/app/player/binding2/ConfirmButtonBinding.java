/*
 * Binds the renda_tia_season_row_item row, a ConstraintLayout with one required button that both
 * confirmButton and dialogSeasonBtn point at. inflate builds the row and passes it to bind, which
 * is where the button is looked up and checked.
 */
package app.player.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ConfirmButtonBinding implements ViewBinding {
    public final Button confirmButton;
    // The same views under the names their callers read.
    public final Button dialogSeasonBtn;
    public final ConstraintLayout rootView;

    public ConfirmButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.rootView = constraintLayout;
        this.confirmButton = button;
        this.dialogSeasonBtn = this.confirmButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ConfirmButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout parameters. When attachToParent is true the parent
        // must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.renda_tia_season_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmButtonBinding bind(View rootView) {
        Button button = rootView.findViewById(R.id.dialog_season_btn);
        if (button == null) {
            // The message carries the full resource name of the id, in the form
            // package:id/dialog_season_btn, so a layout that lacks the view is easy to trace.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dialog_season_btn)));
        }
        return new ConfirmButtonBinding((ConstraintLayout) rootView, button);
    }
}
