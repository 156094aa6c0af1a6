/*
 * Groups a ConstraintLayout root with a button, a RecyclerView and a TextView, and gives each a
 * second public name. It has no inflate or bind, so callers must pass views they have already
 * found to the constructor.
 */
package app.player.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button button5;
    public final RecyclerView listButtonRecycle;
    public final TextView listButtonText;
    // The same views under the names their callers read.
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final RecyclerView listView;
    public final TextView messageView;

    public ListButtonBinding(ConstraintLayout constraintLayout, Button button, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.button5 = button;
        this.listButtonRecycle = recyclerView;
        this.listButtonText = textView;
        // Each alias copies a field assigned above, so every pair names the same view object.
        this.rootLayout = this.rootView;
        this.actionButton = this.button5;
        this.listView = this.listButtonRecycle;
        this.messageView = this.listButtonText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
