package app.player.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout with a button, a RecyclerView and a label under one ConstraintLayout root;
 * getRoot returns the root.
 */
public final class ListButtonBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final RecyclerView listView;
    public final TextView messageView;

    public ListButtonBinding(ConstraintLayout constraintLayout, Button button, RecyclerView recyclerView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.actionButton = button;
        this.listView = recyclerView;
        this.messageView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
