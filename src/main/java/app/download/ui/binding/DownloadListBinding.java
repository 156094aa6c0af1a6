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

/**
 * Keeps references to the list screen's views. The back button passed to the constructor is not
 * stored, so downloadSelectionClose is the only ImageButton exposed.
 */
public final class DownloadListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Parameter order differs from field order. Several parameters share a type, so swapping two
   * still compiles and binds the wrong view.
   */
  public DownloadListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView downloadDescription, @NonNull Button downloadEdit, @NonNull ImageView downloadImage,
      @NonNull RecyclerView downloadList, @NonNull ProgressBar downloadLoading,
      @NonNull ImageButton downloadSelectionClose, @NonNull ConstraintLayout downloadSelectionDelete,
      @NonNull Button downloadSelectionTrash, @NonNull TextView downloadSynchronizeText, @NonNull Button downloadTutorial) {
    this.rootView = rootView;
    this.downloadDescription = downloadDescription;
    this.downloadEdit = downloadEdit;
    this.downloadImage = downloadImage;
    this.downloadList = downloadList;
    this.downloadLoading = downloadLoading;
    this.downloadSelectionClose = downloadSelectionClose;
    this.downloadSelectionDelete = downloadSelectionDelete;
    this.downloadSelectionTrash = downloadSelectionTrash;
    this.downloadSynchronizeText = downloadSynchronizeText;
    this.downloadTutorial = downloadTutorial;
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
    return new DownloadListBinding((ConstraintLayout) rootView, required(rootView, R.id.downloadBack),
        required(rootView, R.id.downloadDescription), required(rootView, R.id.downloadEdit),
        required(rootView, R.id.downloadImage), required(rootView, R.id.downloadList),
        required(rootView, R.id.downloadLoading), required(rootView, R.id.downloadSelectionClose),
        required(rootView, R.id.downloadSelectionDelete), required(rootView, R.id.downloadSelectionTrash),
        required(rootView, R.id.downloadSynchronizeText), required(rootView, R.id.downloadTutorial));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
