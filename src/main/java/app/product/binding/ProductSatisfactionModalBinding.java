/*
 * Inflates the satisfaction modal, checks its required views in order, and builds nested
 * IconLabelBinding and IconLabelCardBinding objects for the dislike and like buttons. A missing
 * top-level view breaks to a shared error naming the last id tried. A missing view inside one of
 * the buttons throws at once. The first missing view in this order is the one reported.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ProductSatisfactionModalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout closeButtonLayout;

  public final IconLabelBinding satisfactionDislikeBtn;

  public final IconLabelCardBinding satisfactionLikeBtn;

  /**
   * Of its views, only the root, close button layout and two nested bindings are stored; the close
   * icon, close title, description and title are checked by inflate but not kept.
   */
  public ProductSatisfactionModalBinding(ConstraintLayout rootView,
      ImageView closeIconView, ConstraintLayout closeButtonLayout,
      TextView closeTitleView, TextView descriptionView,
      IconLabelBinding dislikeBinding, IconLabelCardBinding likeBinding,
      TextView titleView) {
    this.rootView = rootView;
    this.closeButtonLayout = closeButtonLayout;
    this.satisfactionDislikeBtn = dislikeBinding;
    this.satisfactionLikeBtn = likeBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProductSatisfactionModalBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.product_satisfaction_modal, null, false);
    int id;
    // A break from here skips the rest, so later views are not looked up once one is missing.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIconView = root.findViewById(id);
      if (closeIconView == null) {
        break missingId;
      }

      id = R.id.satisfaction_close_btn;
      ConstraintLayout closeButtonLayout = root.findViewById(id);
      if (closeButtonLayout == null) {
        break missingId;
      }

      id = R.id.satisfaction_close_title;
      TextView closeTitleView = root.findViewById(id);
      if (closeTitleView == null) {
        break missingId;
      }

      id = R.id.satisfaction_description;
      TextView descriptionView = root.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.satisfaction_dislike_btn;
      View satisfactionDislikeBtn = root.findViewById(id);
      if (satisfactionDislikeBtn == null) {
        break missingId;
      }
      // Views missing inside the nested layout are reported from that layout
      int dislikeId = R.id.satisfaction_dislike_description;
      // dislikeId starts at the description id and is moved to the icon id only after the
      // description is found. Example: without the description, the icon lookup is skipped,
      // dislikeIconView stays null, and the error names the description; with the description
      // present but no icon, it names the icon.
      TextView dislikeDescriptionView = satisfactionDislikeBtn.findViewById(dislikeId);
      ImageView dislikeIconView = null;
      if (dislikeDescriptionView != null) {
        dislikeId = R.id.satisfaction_dislike_icon;
        dislikeIconView = satisfactionDislikeBtn.findViewById(dislikeId);
      }
      if (dislikeIconView == null) {
        String missingDislikeId = satisfactionDislikeBtn.getResources().getResourceName(dislikeId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingDislikeId));
      }
      // The cast throws ClassCastException if the dislike button view is not a ConstraintLayout.
      IconLabelBinding dislikeBinding = new IconLabelBinding(
          (ConstraintLayout) satisfactionDislikeBtn, dislikeDescriptionView, dislikeIconView);

      id = R.id.satisfaction_like_btn;
      View satisfactionLikeBtn = root.findViewById(id);
      if (satisfactionLikeBtn == null) {
        break missingId;
      }
      // The like button repeats the dislike steps with its own ids, so the same rule decides which
      // of its two ids is named.
      int likeId = R.id.satisfaction_like_description;
      TextView likeDescriptionView = satisfactionLikeBtn.findViewById(likeId);
      ImageView likeIconView = null;
      if (likeDescriptionView != null) {
        likeId = R.id.satisfaction_like_icon;
        likeIconView = satisfactionLikeBtn.findViewById(likeId);
      }
      if (likeIconView == null) {
        String missingLikeId = satisfactionLikeBtn.getResources().getResourceName(likeId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingLikeId));
      }
      IconLabelCardBinding likeBinding = new IconLabelCardBinding(
          (ConstraintLayout) satisfactionLikeBtn, likeDescriptionView, likeIconView);

      // The title is checked last, after both nested bindings are built, so a layout missing both
      // a button child and the title reports the button child.
      id = R.id.satisfaction_title;
      TextView titleView = root.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ProductSatisfactionModalBinding((ConstraintLayout) root, closeIconView,
          closeButtonLayout, closeTitleView, descriptionView, dislikeBinding, likeBinding,
          titleView);
    }
    // Only top-level lookups reach here; id holds the one that returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
