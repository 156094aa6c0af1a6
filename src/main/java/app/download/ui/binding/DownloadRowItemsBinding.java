/*
 * Holds the views of one download row, looked up once so that adapters read them as fields.
 * inflate builds the layout, adds it to the parent only on request, and hands its root to the
 * constructor. The constructor finds each child by id through required. A child missing from the
 * layout stops construction with an exception naming its resource.
 */
package app.download.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.download.ui.SweepProgressView;
import co.selmeno.filmgardi.R;

/**
 * The views of one download row (download_row_items).
 */
public final class DownloadRowItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button downloadActionButton;

  @NonNull
  public final CheckBox downloadCheckbox;

  @NonNull
  public final TextView downloadDetails;

  @NonNull
  public final ImageButton downloadDetailsButton;

  @NonNull
  public final TextView downloadFileDetails;

  @NonNull
  public final ImageView downloadPoster;

  @NonNull
  public final SweepProgressView downloadProgress;

  @NonNull
  public final TextView downloadProgressTitle;

  @NonNull
  public final ImageView downloadStatusFailed;

  @NonNull
  public final ImageView downloadStatusPause;

  @NonNull
  public final ImageView downloadStatusPlay;

  @NonNull
  public final ImageView downloadStatusQueued;

  @NonNull
  public final TextView downloadTitle;

  private DownloadRowItemsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // All lookups run in the constructor, so a missing id fails as soon as the row is inflated
    // rather than later, when the field is first used.
    downloadActionButton = required(rootView, R.id.downloadActionButton);
    downloadCheckbox = required(rootView, R.id.downloadCheckbox);
    downloadDetails = required(rootView, R.id.downloadDetails);
    downloadDetailsButton = required(rootView, R.id.downloadDetailsButton);
    downloadFileDetails = required(rootView, R.id.downloadFileDetails);
    downloadPoster = required(rootView, R.id.downloadPoster);
    downloadProgress = required(rootView, R.id.downloadProgress);
    downloadProgressTitle = required(rootView, R.id.downloadProgressTitle);
    downloadStatusFailed = required(rootView, R.id.downloadStatusFailed);
    downloadStatusPause = required(rootView, R.id.downloadStatusPause);
    downloadStatusPlay = required(rootView, R.id.downloadStatusPlay);
    downloadStatusQueued = required(rootView, R.id.downloadStatusQueued);
    downloadTitle = required(rootView, R.id.downloadTitle);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadRowItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root instead of the parent, which
    // the cast to ConstraintLayout below depends on.
    View root = inflater.inflate(R.layout.download_row_items, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return new DownloadRowItemsBinding((ConstraintLayout) root);
  }

  /**
   * T is inferred from the field being assigned. The search covers the root and all its
   * descendants, and a miss throws an exception naming the id's full resource name, for example
   * ending in id/downloadTitle.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
