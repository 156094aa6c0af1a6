/*
 * View binding for search_filter_year_row_item. It inflates the row, optionally attaches it, then
 * looks up the gesture view and two text views by id. getRoot() returns the root ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

import co.selmeno.arrangegesture.ArrangeGestureView;

public final class ArrangeGestureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ArrangeGestureView gestureView;
    public final TextView firstText;
    public final TextView secondText;

    public ArrangeGestureBinding(ConstraintLayout constraintLayout, ArrangeGestureView arrangeGestureView, TextView textView, TextView textView2, TextView textView3) {
        root = constraintLayout;
        gestureView = arrangeGestureView;
        firstText = textView;
        secondText = textView2;
    }

    public static ArrangeGestureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params without attaching the view;
        // attaching happens below, only on request.
        View root = layoutInflater.inflate(R.layout.search_filter_year_row_item, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // The root is cast to ConstraintLayout, and the looked-up views go in constructor order:
        // gesture view, first text, second text.
        return new ArrangeGestureBinding((ConstraintLayout) root, RequiredView.find(root, R.id.gestureView), RequiredView.find(root, R.id.firstText),
                RequiredView.find(root, R.id.secondText), null);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
