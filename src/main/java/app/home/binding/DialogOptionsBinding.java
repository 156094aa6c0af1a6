/*
 * Holds typed references to a layout's root ConstraintLayout, its title TextView and two Buttons,
 * and exposes the root through getRoot.
 */
package app.home.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class DialogOptionsBinding implements ViewBinding {
    public final TextView titleText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout rootView;

    /**
     * Keeps four of the eleven arguments; the three guidelines, the two plain views, the image and
     * secondText are ignored, so null is accepted in those places.
     */
    public DialogOptionsBinding(
        ConstraintLayout rootView, Guideline firstGuideline, TextView titleText, Button primaryButton,
        View firstView, View secondView, Button secondaryButton, ImageView image,
        Guideline secondGuideline, Guideline thirdGuideline, TextView secondText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
      return rootView;
    }

}
