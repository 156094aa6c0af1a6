/*
 * View binding for search_content_row_item. It inflates the row, optionally attaches it, and holds
 * the icon and title views found by id. getRoot() returns the root ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ImageTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    // The label under its id in search_content_row_item, as the result holder reads it.
    public final TextView searchTitle;

    /**
     * label and searchTitle receive the same TextView.
     */
    public ImageTextBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        root = constraintLayout;
        icon = imageView;
        label = textView;
        searchTitle = textView;
    }

    public static ImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params, but attaching is left to the flag below; a true flag
        // needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.search_content_row_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // R.id.searchTitle fills the text slot, so label and searchTitle both hold it.
        return new ImageTextBinding((ConstraintLayout) root, RequiredView.find(root, R.id.icon), RequiredView.find(root, R.id.searchTitle));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
