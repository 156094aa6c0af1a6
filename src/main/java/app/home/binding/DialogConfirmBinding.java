/*
 * Holds three views of one dialog layout as typed fields: the root, a title TextView and a single
 * Button, with getRoot returning the root.
 */
package app.home.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class DialogConfirmBinding implements ViewBinding {
    public final TextView titleText;
    public final Button actionButton;
    public final ConstraintLayout rootView;

    /**
     * Only rootView, titleText and actionButton are stored; the other eight arguments are accepted
     * and ignored, so null may be passed for them.
     */
    public DialogConfirmBinding(
        ConstraintLayout rootView, ConstraintLayout innerLayout, Guideline firstGuideline,
        View firstView, TextView titleText, Button actionButton, ImageView image,
        Guideline secondGuideline, Guideline thirdGuideline, TextView secondText, TextView thirdText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
      return rootView;
    }

}
