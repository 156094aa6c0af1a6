/*
 * Binds a header layout of a constraint root, a back button and three text views, keeping the root
 * and the back button as fields. bind looks up each id and casts the root to ConstraintLayout. The
 * constructor receives the text views as well but stores only the back button.
 */
package app.download.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class DownloadHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  public DownloadHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView subtitleText, @NonNull TextView textView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the views of fragment_tutorial; a missing view throws, naming its id.
   */
  @NonNull
  public static DownloadHeaderBinding bind(@NonNull View rootView) {
    // Lookups run in argument order, so when several ids are missing, the first one in this list
    // is the one reported.
    return new DownloadHeaderBinding((ConstraintLayout) rootView, required(rootView, R.id.backButton),
        required(rootView, R.id.subtitleText), required(rootView, R.id.textView), required(rootView, R.id.titleText));
  }

  /**
   * The view type is inferred from the constructor parameter, so a view of an unexpected class
   * fails with ClassCastException in bind, not inside this helper.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

}
