/*
 * Typed holder for five views of one layout: the root, three inner ConstraintLayouts and one
 * TextView, with getRoot returning the root.
 */
package app.home.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout headerLayout;
    public final TextView textView;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout rootView;

    /**
     * Of the seventeen arguments, five are kept: rootView, bodyLayout, headerLayout, textView and
     * footerLayout. The seven guidelines, the two other texts, the plain view and the two images
     * are dropped, so null is fine for them.
     */
    public ProfileBinding(
        ConstraintLayout rootView, Guideline firstGuideline, ConstraintLayout bodyLayout,
        TextView firstText, View firstView, Guideline secondGuideline, Guideline thirdGuideline,
        ImageView firstImage, ImageView secondImage, Guideline fourthGuideline,
        ConstraintLayout headerLayout, TextView textView,
        ConstraintLayout footerLayout, Guideline fifthGuideline, TextView secondText,
        Guideline sixthGuideline, Guideline seventhGuideline) {
      this.rootView = rootView;
      this.bodyLayout = bodyLayout;
      this.headerLayout = headerLayout;
      this.textView = textView;
      this.footerLayout = footerLayout;
    }

    @Override
    public View getRoot() {
      return rootView;
    }

}
