/*
 * Gives the bindings here one lookup that fails fast: find returns the typed view, or throws
 * before a binding is built around a missing view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup the bindings of this package share when they bind a layout.
 */
final class RequiredView {
    private RequiredView() {
    }

    /**
     * Finds the view with the given id below root; a layout that lacks it throws at once, naming the id.
     */
    static <V extends View> V find(View root, int id) {
        // Searches only the views below root; root itself never matches.
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
