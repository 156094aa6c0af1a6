/*
 * Typed holder for a root, a content ConstraintLayout, a title TextView, an EditText input and an
 * error TextView of one layout.
 */
package app.home.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class SearchBinding2 implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final EditText inputField;
    public final TextView errorText;
    public final ConstraintLayout rootView;

    /**
     * Keeps five of the eleven arguments; the guideline, the two images and firstText, secondText
     * and thirdText are ignored, so null may be passed for them.
     */
    public SearchBinding2(
        ConstraintLayout rootView, Guideline guideline, ConstraintLayout contentLayout,
        TextView firstText, ImageView firstImage, ImageView secondImage,
        TextView titleText, TextView secondText, TextView thirdText, EditText inputField,
        TextView errorText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.inputField = inputField;
      this.errorText = errorText;
    }

    @Override
    public View getRoot() {
      return rootView;
    }

}
