/*
 * Holds a layout's root ConstraintLayout and its two Buttons for direct access, with getRoot
 * returning the root.
 */
package app.home.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class DialogPlayerBinding implements ViewBinding {
    public final Button leftButton;
    public final Button rightButton;
    public final ConstraintLayout rootView;

    /**
     * Stores only rootView, leftButton and rightButton; the remaining eight arguments are unused
     * and may be null.
     */
    public DialogPlayerBinding(
        ConstraintLayout rootView, Button leftButton,
        Button rightButton, Guideline firstGuideline, TextView firstText, View firstView,
        View secondView, ImageView image, Guideline secondGuideline, Guideline thirdGuideline,
        TextView secondText) {
      this.rootView = rootView;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
    }

    @Override
    public View getRoot() {
      return rootView;
    }

}
