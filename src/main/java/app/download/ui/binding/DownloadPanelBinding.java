package app.download.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root and the two buttons. The guideline and text views passed in are not stored.
 */
public final class DownloadPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageButton closeButton;

  public DownloadPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull ImageButton closeButton, @NonNull Guideline guidline, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
