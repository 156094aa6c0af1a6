/*
 * Typed holder for eight views of one layout: a root ConstraintLayout, three nested layouts, an
 * image, a RecyclerView, a button and a title TextView. Callers reach them through the public
 * fields, and reach the root through getRoot.
 */
package app.home.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeBinding2 implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout footerLayout;
    public final Button actionButton;
    public final TextView titleText;
    public final ConstraintLayout rootView;

    /**
     * Every argument is stored unchanged with no null check, so a null passed here only shows up
     * when that field is used.
     */
    public HomeBinding2(
        ConstraintLayout rootView, ConstraintLayout contentLayout,
        ConstraintLayout bottomLayout, ImageView imageView,
        RecyclerView recyclerView, ConstraintLayout footerLayout, Button actionButton,
        TextView titleText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.bottomLayout = bottomLayout;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.footerLayout = footerLayout;
      this.actionButton = actionButton;
      this.titleText = titleText;
    }

    @Override
    public View getRoot() {
      return rootView;
    }

}
