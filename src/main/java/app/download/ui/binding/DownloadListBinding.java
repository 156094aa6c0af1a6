/*
 * Binds the download screen's layout. bind looks up eleven views by id and passes them to the
 * constructor. The constructor stores all but the back button twice, under a generic field name
 * and under the name of its layout id. Both names point to the same view object, so code may read
 * either.
 */
package app.download.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class DownloadListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView titleText;

  // The same views under their ids in fragment_download, as the download screen reads them.
  @NonNull
  public final Button downloadEdit;

  @NonNull
  public final Button downloadSelectionTrash;

  @NonNull
  public final ConstraintLayout downloadSelectionDelete;

  @NonNull
  public final ImageButton downloadSelectionClose;

  @NonNull
  public final TextView downloadDescription;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ProgressBar downloadLoading;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final Button downloadTutorial;

  @NonNull
  public final TextView downloadSynchronizeText;

  /**
   * Parameters follow bind's argument order, which runs downloadBack, downloadDescription,
   * downloadEdit and so on; swapping two parameters of the same view type would still compile but
   * bind the wrong views.
   */
  public DownloadListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView statusText, @NonNull Button actionButton, @NonNull ImageView iconView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout bottomPanel,
      @NonNull Button cancelButton, @NonNull TextView titleText, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.closeButton = closeButton;
    this.bottomPanel = bottomPanel;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.retryButton = retryButton;
    // Each alias is assigned from the constructor parameter, so for instance downloadEdit and
    // actionButton are the same Button, the one found at R.id.downloadEdit.
    this.downloadEdit = actionButton;
    this.downloadSelectionTrash = cancelButton;
    this.downloadSelectionDelete = bottomPanel;
    this.downloadSelectionClose = closeButton;
    this.downloadDescription = statusText;
    this.downloadImage = iconView;
    this.downloadLoading = progressBar;
    this.downloadList = recyclerView;
    this.downloadTutorial = retryButton;
    this.downloadSynchronizeText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the views of fragment_download; a missing view throws, naming its id.
   */
  @NonNull
  public static DownloadListBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout before any lookup, so a root of another type throws
    // ClassCastException without searching for a view.
    return new DownloadListBinding((ConstraintLayout) rootView, required(rootView, R.id.downloadBack),
        required(rootView, R.id.downloadDescription), required(rootView, R.id.downloadEdit),
        required(rootView, R.id.downloadImage), required(rootView, R.id.downloadList),
        required(rootView, R.id.downloadLoading), required(rootView, R.id.downloadSelectionClose),
        required(rootView, R.id.downloadSelectionDelete), required(rootView, R.id.downloadSelectionTrash),
        required(rootView, R.id.downloadSynchronizeText), required(rootView, R.id.downloadTutorial));
  }

  /**
   * The returned type is inferred at the call site, so a view found under the right id but of
   * another class fails in bind, not here.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
