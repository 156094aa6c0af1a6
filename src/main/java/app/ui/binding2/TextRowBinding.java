/*
 * View binding for search_filter_row_title. It inflates the title row, optionally attaches it, and
 * holds its single TextView under two names. getRoot() returns the root ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class TextRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;
    // The text under its id in search_filter_row_title, as the title holder reads it.
    public final TextView rowTitle;

    /**
     * text and rowTitle receive the same TextView.
     */
    public TextRowBinding(ConstraintLayout constraintLayout, TextView textView) {
        root = constraintLayout;
        text = textView;
        rowTitle = textView;
    }

    public static TextRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params but the row is attached only when the flag asks; a
        // true flag needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.search_filter_row_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // R.id.rowTitle fills the only view slot.
        return new TextRowBinding((ConstraintLayout) root, RequiredView.find(root, R.id.rowTitle));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
