/*
 * Holds the welcome screen's root layout together with its back button, start button and logo
 * image as fields. Callers reach those views through these fields. Instances come only from the
 * constructor, because this type has no inflate or bind method.
 */
package app.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button startButton;

  public WelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull TextView decTextView, @NonNull ImageView logoImage, @NonNull TextView titleTextView,
      @NonNull Button startButton) {
    // Only the root, the two buttons and the logo image are kept as fields.
    this.rootView = rootView;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
