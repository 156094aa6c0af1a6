package app.product.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A row with a label, a title, a close button and icons. The three ImageView parameters share a
 * type, so their order decides which views land in firstIconView and secondIconView.
 */
public final class ActionRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView labelView;

  public final ImageView firstIconView;

  public final ImageButton closeButton;

  public final ImageView secondIconView;

  public final TextView titleView;

  public ActionRowBinding(ConstraintLayout rootView, TextView labelView,
      ImageButton closeButton, ImageView firstIconView,
      ImageView secondIconView, ImageView thirdIconView,
      TextView titleView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.closeButton = closeButton;
    this.firstIconView = firstIconView;
    this.secondIconView = secondIconView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
