package app.player.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the series progress list layout; getRoot returns the root ConstraintLayout.
 */
public final class ProgressListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final TextView dialogMaxTitle;
    public final RecyclerView episodesList;
    public final ProgressBar progressBar;

    /**
     * The ImageView and the first TextView are accepted but not stored; dialogMaxTitle is the
     * second TextView. Callers must keep this argument order.
     */
    public ProgressListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, RecyclerView recyclerView2, ProgressBar progressBar) {
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = constraintLayout2;
        this.dialogMaxTitle = textView2;
        this.episodesList = recyclerView2;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
