/*
 * View binding for search_filter_dubbed_row_item. It inflates the row, optionally attaches it, and
 * keeps the SwitchCompat found by id. getRoot() returns the root ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class SwitchRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwitchCompat toggle;

    /**
     * Only the root and the switch are stored; inflate passes null for the text view.
     */
    public SwitchRowBinding(ConstraintLayout constraintLayout, SwitchCompat switchCompat, TextView textView) {
        root = constraintLayout;
        toggle = switchCompat;
    }

    public static SwitchRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params but attaching waits for the flag; a true flag requires
        // a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.search_filter_dubbed_row_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // The root is cast to ConstraintLayout and R.id.toggle fills the switch slot.
        return new SwitchRowBinding((ConstraintLayout) root, RequiredView.find(root, R.id.toggle), null);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
