/*
 * Inflates the download modal layout and checks, in a fixed order, that each required child exists
 * before building the binding. The first id that is missing is reported by resource name in a
 * NullPointerException, so a returned binding has all its fields non-null.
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

public final class ProductDownloadModalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout closeButtonLayout;

  public final RecyclerView downloadList;

  public final TextView downloadTitle;

  /**
   * The close icon and close title are taken as parameters but not stored; inflate still requires
   * them, so a layout lacking either throws.
   */
  public ProductDownloadModalBinding(ConstraintLayout rootView,
      ImageView closeIconView, ConstraintLayout closeButtonLayout,
      TextView closeTitleView, RecyclerView downloadList,
      TextView titleView) {
    this.rootView = rootView;
    this.closeButtonLayout = closeButtonLayout;
    this.downloadList = downloadList;
    this.downloadTitle = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProductDownloadModalBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent and without attaching leaves placing the root view to the caller.
    View root = inflater.inflate(R.layout.product_download_modal, null, false);
    // id always holds the lookup in progress, so after a break it names the view that came back
    // null.
    int id;
    // Each null check breaks out of this labelled block to the error path below; reaching the
    // return means all five lookups succeeded.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIconView = root.findViewById(id);
      if (closeIconView == null) {
        break missingId;
      }

      id = R.id.download_close_btn;
      ConstraintLayout closeButtonLayout = root.findViewById(id);
      if (closeButtonLayout == null) {
        break missingId;
      }

      id = R.id.download_close_title;
      TextView closeTitleView = root.findViewById(id);
      if (closeTitleView == null) {
        break missingId;
      }

      id = R.id.download_list;
      RecyclerView downloadList = root.findViewById(id);
      if (downloadList == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView titleView = root.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ProductDownloadModalBinding((ConstraintLayout) root, closeIconView,
          closeButtonLayout, closeTitleView, downloadList, titleView);
    }
    // Example: if close_icon and download_close_btn are found but download_close_title is not, id
    // still holds the close-title id and the message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
