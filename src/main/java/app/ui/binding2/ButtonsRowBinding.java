/*
 * View binding for dialog_filter. Each view is stored twice, once under a generic name and once
 * under its layout id name, so both refer to the same object. getRoot() returns the root
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ButtonsRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final Button confirmButton;
    public final RecyclerView list;
    public final Button cancelButton;
    // The same views under the ids of dialog_filter, as the filter dialog reads them.
    public final ImageButton filterBack;
    public final Button filterClear;
    public final RecyclerView filterContent;
    public final Button filterSave;

    /**
     * Mapping of the aliases: backButton is filterBack, confirmButton is filterClear, list is
     * filterContent, and cancelButton is filterSave.
     */
    public ButtonsRowBinding(ConstraintLayout root, ImageButton imageButton, Button button, RecyclerView recyclerView, Button button2, TextView textView) {
        this.root = root;
        this.backButton = imageButton;
        this.confirmButton = button;
        this.list = recyclerView;
        this.cancelButton = button2;
        this.filterBack = imageButton;
        this.filterClear = button;
        this.filterContent = recyclerView;
        this.filterSave = button2;
    }

    /**
     * Inflates dialog_filter without a parent. A view missing from the layout throws, naming its id.
     */
    public static ButtonsRowBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params for the root from.
        View root = inflater.inflate(R.layout.dialog_filter, null, false);
        // Lookup order must match the constructor: back, clear, content, save.
        return new ButtonsRowBinding((ConstraintLayout) root, RequiredView.find(root, R.id.filterBack),
                RequiredView.find(root, R.id.filterClear), RequiredView.find(root, R.id.filterContent),
                RequiredView.find(root, R.id.filterSave), null);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
