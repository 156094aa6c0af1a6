/*
 * Holds a ConstraintLayout root with a description TextView and an icon ImageView, built directly
 * by ProductSatisfactionModalBinding.inflate for the like button.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class IconLabelCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView satisfactionLikeDescription;

  public final ImageView satisfactionLikeIcon;

  /**
   * Stores the views as passed; that caller throws before reaching here if either view is missing.
   */
  public IconLabelCardBinding(ConstraintLayout rootView, TextView satisfactionLikeDescription, ImageView satisfactionLikeIcon) {
    this.rootView = rootView;
    this.satisfactionLikeDescription = satisfactionLikeDescription;
    this.satisfactionLikeIcon = satisfactionLikeIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
