/*
 * Inflates the download delete dialog's layout and binds its delete and close buttons, each also
 * exposed under its dialog id name. inflate always inflates without attaching, and adds the root
 * to the parent itself when asked. Only then does it look up the five ids. The guideline and the
 * two text views must exist but are not kept.
 */
package app.download.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class DownloadPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageButton closeButton;

  // The same views under the names their callers read.
  public final Button downloadDialogDelete;
  public final ImageButton downloadDialogDeleteClose;

  public DownloadPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull ImageButton closeButton, @NonNull Guideline guidline, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    // Copies the fields assigned just above; placed before those assignments, these aliases would
    // be null.
    this.downloadDialogDelete = this.backButton;
    this.downloadDialogDeleteClose = this.closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_download_delete; a missing view throws, naming its id.
   */
  @NonNull
  public static DownloadPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the returned root the inflated
    // layout; inflating with true would hand back the parent instead.
    View root = inflater.inflate(R.layout.dialog_download_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The guideline and text views are required too, so a missing one throws before any binding
    // object exists, even if the parent has already received the root.
    return new DownloadPanelBinding((ConstraintLayout) root, required(root, R.id.downloadDialogDelete),
        required(root, R.id.downloadDialogDeleteClose), required(root, R.id.guideline),
        required(root, R.id.textView2), required(root, R.id.textView3));
  }

  /**
   * A view found under the right id but of another class fails with ClassCastException in inflate,
   * because the type is inferred from the constructor parameter.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

}
