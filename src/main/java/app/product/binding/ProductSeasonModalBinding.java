/*
 * Inflates the season modal and verifies five required views in sequence. The first missing one
 * stops the checks and is reported by resource name in a NullPointerException; otherwise a binding
 * with non-null fields is returned.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ProductSeasonModalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout closeButtonLayout;

  public final RecyclerView seasonList;

  public final TextView seasonTitle;

  /**
   * The close icon and close title parameters are not stored, but inflate still fails if either is
   * missing from the layout.
   */
  public ProductSeasonModalBinding(ConstraintLayout rootView,
      ImageView closeIconView, ConstraintLayout closeButtonLayout,
      TextView closeTitleView, RecyclerView seasonList,
      TextView titleView) {
    this.rootView = rootView;
    this.closeButtonLayout = closeButtonLayout;
    this.seasonList = seasonList;
    this.seasonTitle = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProductSeasonModalBinding inflate(LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller decides where the root view goes.
    View root = inflater.inflate(R.layout.product_season_modal, null, false);
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so that, after a break, the error path knows
      // which view was absent.
      id = R.id.close_icon;
      ImageView closeIconView = root.findViewById(id);
      if (closeIconView == null) {
        break missingId;
      }

      id = R.id.season_close_btn;
      ConstraintLayout closeButtonLayout = root.findViewById(id);
      if (closeButtonLayout == null) {
        break missingId;
      }

      id = R.id.season_close_title;
      TextView closeTitleView = root.findViewById(id);
      if (closeTitleView == null) {
        break missingId;
      }

      id = R.id.season_list;
      RecyclerView seasonList = root.findViewById(id);
      if (seasonList == null) {
        break missingId;
      }

      id = R.id.season_title;
      TextView titleView = root.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ProductSeasonModalBinding((ConstraintLayout) root, closeIconView,
          closeButtonLayout, closeTitleView, seasonList, titleView);
    }
    // Example: with season_list missing, the checks stop there, season_title is never looked up,
    // and the message names season_list.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
