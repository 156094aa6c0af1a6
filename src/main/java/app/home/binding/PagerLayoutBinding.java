/*
 * Exposes a layout's root, a body ConstraintLayout and a ViewPager2 as typed fields; bind fills
 * them from a view tree that is already inflated.
 */
package app.home.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import co.selmeno.filmgardi.R;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutBinding implements ViewBinding {
    public final ConstraintLayout bodyLayout;
    public final ViewPager2 viewPager;
    public final ConstraintLayout rootView;

    /**
     * Only rootView, bodyLayout and viewPager are stored; the three guidelines and the image
     * arguments are ignored.
     */
    public PagerLayoutBinding(
        ConstraintLayout rootView, Guideline firstGuideline, ImageView firstImage,
        ConstraintLayout bodyLayout, ViewPager2 viewPager, Guideline secondGuideline,
        ImageView secondImage) {
      this.rootView = rootView;
      this.bodyLayout = bodyLayout;
      this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static PagerLayoutBinding bind(@NonNull View root) {
        return new PagerLayoutBinding((ConstraintLayout) root, null, null, root.findViewById(R.id.bodyLayout), root.findViewById(R.id.viewPager), null, null);
    }
}
