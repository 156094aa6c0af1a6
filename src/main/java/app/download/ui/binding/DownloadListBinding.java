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

/**
 * Keeps references to the list screen's views. The back button passed to the constructor is not
 * stored, so closeButton is the only ImageButton exposed.
 */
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

  /**
   * Parameter order differs from field order. Several parameters share a type, so swapping two
   * still compiles and binds the wrong view.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
