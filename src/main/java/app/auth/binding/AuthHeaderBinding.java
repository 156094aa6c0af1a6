/*
 * Binds the shared authentication header: it finds the back button and the logo under the given
 * root, keeps the back button under two field names and throws NullPointerException naming the
 * first missing id.
 */
package app.auth.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class AuthHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final ImageButton authenticationHeaderBack;

  /**
   * The logo must be present for bind to succeed, but it is not stored, so callers cannot reach it
   * through this binding.
   */
  public AuthHeaderBinding(ConstraintLayout rootView,
      ImageButton backButton, ImageView logo) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.authenticationHeaderBack = backButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Other bindings pass in the view they found under their own header id, so these lookups search
   * inside that header view and not the whole screen.
   */
  public static AuthHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.authentication_header_back;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.authentication_header_logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      return new AuthHeaderBinding((ConstraintLayout) rootView, backButton, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
