package app.product.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * A row with a label, a title, a close button and icons. The two ImageView parameters share a
 * type, so their order decides which views land in firstIconView and secondIconView.
 */
public final class ActionRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView labelView;

  public final ImageView firstIconView;

  public final ImageButton closeButton;

  public final ImageView secondIconView;

  public final TextView titleView;

  public ActionRowBinding(ConstraintLayout rootView, TextView labelView, ImageView firstIconView, ImageButton closeButton, ImageView secondIconView, TextView titleView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.firstIconView = firstIconView;
    this.closeButton = closeButton;
    this.secondIconView = secondIconView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActionRowBinding bind(View rootView) {
    return new ActionRowBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.label_view),
        rootView.findViewById(R.id.first_icon_view),
        rootView.findViewById(R.id.close_button),
        rootView.findViewById(R.id.second_icon_view),
        rootView.findViewById(R.id.title_view));
  }
}
