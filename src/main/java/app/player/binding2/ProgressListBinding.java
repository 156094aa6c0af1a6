/*
 * Groups a ConstraintLayout root with two RecyclerViews, an inner ConstraintLayout container, a
 * TextView and a ProgressBar, each under a second public name. It has no inflate or bind, so
 * whoever builds it supplies every view.
 */
package app.player.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView seasons;
    public final ConstraintLayout seasonsContainer;
    public final TextView selectedSeriesName;
    public final RecyclerView seriseList;
    public final ProgressBar seriseProgress;
    // The same views under the names their callers read.
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final TextView dialogMaxTitle;
    public final RecyclerView episodesList;
    public final ProgressBar progressBar;

    /**
     * The first RecyclerView argument backs seasons and recyclerView, and the second backs
     * seriseList and episodesList. selectedSeriesName is taken from textView2.
     */
    public ProgressListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, RecyclerView recyclerView2, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.seasons = recyclerView;
        this.seasonsContainer = constraintLayout2;
        this.selectedSeriesName = textView2;
        this.seriseList = recyclerView2;
        this.seriseProgress = progressBar;
        // Each alias reads a field set above, so these lines must follow those assignments. After
        // that each pair names one view; for example, dialogMaxTitle is the same TextView as
        // selectedSeriesName.
        this.rootLayout = this.rootView;
        this.recyclerView = this.seasons;
        this.contentLayout = this.seasonsContainer;
        this.dialogMaxTitle = this.selectedSeriesName;
        this.episodesList = this.seriseList;
        this.progressBar = this.seriseProgress;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
