/*
 * Holds a ConstraintLayout root with a description TextView and an icon ImageView, built directly
 * by ProductSatisfactionModalBinding.inflate for the dislike button.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class IconLabelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView satisfactionDislikeDescription;

  public final ImageView satisfactionDislikeIcon;

  /**
   * Stores the views as given; the caller in ProductSatisfactionModalBinding has already checked
   * that both are present.
   */
  public IconLabelBinding(ConstraintLayout rootView, TextView satisfactionDislikeDescription, ImageView satisfactionDislikeIcon) {
    this.rootView = rootView;
    this.satisfactionDislikeDescription = satisfactionDislikeDescription;
    this.satisfactionDislikeIcon = satisfactionDislikeIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
