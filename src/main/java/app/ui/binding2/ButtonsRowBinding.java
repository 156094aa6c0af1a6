package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the inflated row's views; getRoot() returns the ConstraintLayout passed first.
 */
public final class ButtonsRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final Button confirmButton;
    public final RecyclerView list;
    public final Button cancelButton;

    /**
     * Arguments bind by position: root, back, confirm, list, cancel; swapping the two Buttons
     * compiles but misbinds.
     */
    public ButtonsRowBinding(ConstraintLayout root, ImageButton imageButton, Button button, RecyclerView recyclerView, Button button2, TextView textView) {
        this.root = root;
        this.backButton = imageButton;
        this.confirmButton = button;
        this.list = recyclerView;
        this.cancelButton = button2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
