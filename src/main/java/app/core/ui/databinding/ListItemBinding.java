/*
 * Holds the views of one list row for the ViewBinding contract, with the ConstraintLayout root
 * returned by getRoot(). The constructor receives eight views but stores five: rootView,
 * progressBar, titleView and contentLayout keep their own arguments, while buttonPlay, apiLogoView
 * and guideline are not kept.
 */
package app.core.ui.databinding;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.ImageView imageView;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView titleView;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public ListItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
                            android.widget.TextView buttonPlay, android.widget.ImageView buttonShare,
                            android.widget.ImageView apiLogoView,
                            androidx.constraintlayout.widget.Guideline guideline,
                            android.widget.ProgressBar progressBar, android.widget.TextView titleView,
                            androidx.constraintlayout.widget.ConstraintLayout contentLayout) {
        this.rootView = rootView;
        // imageView is taken from the buttonShare argument, the first of the two ImageView
        // parameters, not from apiLogoView.
        this.imageView = buttonShare;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
