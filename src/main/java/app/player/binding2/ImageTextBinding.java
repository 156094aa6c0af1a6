/*
 * Binds the renda_tia_row_item row: a poster ImageView and a title TextView inside a
 * ConstraintLayout root, each reachable under two field names. inflate creates the row, and bind
 * looks up both views in turn and throws on the first one that is missing.
 */
package app.player.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ImageTextBinding implements ViewBinding {
    public final ImageView iconImage;
    public final TextView iconTextView;
    // The same views under the names their callers read.
    public final ImageView rendaTiaPoster;
    public final TextView rendaTiaTitle;
    public final ConstraintLayout rootView;

    public ImageTextBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.iconImage = imageView;
        this.iconTextView = textView;
        // These two lines read the fields assigned above, so they must stay after those
        // assignments.
        this.rendaTiaPoster = this.iconImage;
        this.rendaTiaTitle = this.iconTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.renda_tia_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextBinding bind(View rootView) {
        // The poster is checked before the title, so when both are absent the error names
        // renda_tia_poster.
        ImageView imageView = rootView.findViewById(R.id.renda_tia_poster);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.renda_tia_poster)));
        }
        TextView textView = rootView.findViewById(R.id.renda_tia_title);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.renda_tia_title)));
        }
        // The root is cast to ConstraintLayout, so the top element of the layout must be one.
        return new ImageTextBinding((ConstraintLayout) rootView, imageView, textView);
    }
}
