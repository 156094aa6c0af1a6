/*
 * Binds a ConstraintLayout root to a Button under download_btn and a ProgressBar under
 * download_loading, looked up once when bind runs.
 */
package app.product.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ButtonProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button downloadBtn;

  public final ProgressBar downloadLoading;

  public ButtonProgressBinding(ConstraintLayout rootView, Button downloadBtn, ProgressBar downloadLoading) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadLoading = downloadLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonProgressBinding bind(View rootView) {
    // Both lookups search the tree below rootView; a missing id gives a null field rather than an
    // error, and a root of another type fails the cast.
    return new ButtonProgressBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.download_btn),
        rootView.findViewById(R.id.download_loading));
  }
}
