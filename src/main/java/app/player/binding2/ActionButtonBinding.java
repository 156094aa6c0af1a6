/*
 * Binds the dialog_minimum_row_item row, which is a ConstraintLayout root holding one required
 * button under two field names. inflate builds the row and passes it to bind. bind finds the
 * button and throws if it is absent, so a built binding never holds a null view.
 */
package app.player.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ActionButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button actionButton;
    // The same button under the name its row holder reads.
    public final Button dialogRowBtn;

    public ActionButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        // This line copies the field set just above, so it must stay after that assignment.
        this.dialogRowBtn = this.actionButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the row itself rather than the parent, so
        // bind receives the ConstraintLayout root. The row is then added to the parent by hand.
        View root = inflater.inflate(R.layout.dialog_minimum_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionButtonBinding bind(View rootView) {
        Button button = rootView.findViewById(R.id.dialog_row_btn);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dialog_row_btn)));
        }
        // If the root is not a ConstraintLayout, this cast throws ClassCastException.
        return new ActionButtonBinding((ConstraintLayout) rootView, button);
    }
}
