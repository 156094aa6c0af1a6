package app.product.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * The root is a NestedScrollView, not a ConstraintLayout, so code that casts getRoot() must use
 * that type.
 */
public final class DetailScreenBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ImageButton actorBack;

  public final ProgressBar actorLoading;

  public final ImageView actorImage;

  public final TextView actorName;

  public final TextView actorBio;

  public final TextView actorInformation;

  public final TextView actorRowHeaderTitle;

  public final RecyclerView recyclerView;

  public DetailScreenBinding(NestedScrollView rootView, ImageButton actorBack, ProgressBar actorLoading, ImageView actorImage, TextView actorName, TextView actorBio, TextView actorInformation, TextView actorRowHeaderTitle, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actorBack = actorBack;
    this.actorLoading = actorLoading;
    this.actorImage = actorImage;
    this.actorName = actorName;
    this.actorBio = actorBio;
    this.actorInformation = actorInformation;
    this.actorRowHeaderTitle = actorRowHeaderTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static DetailScreenBinding bind(View rootView) {
    return new DetailScreenBinding((NestedScrollView) rootView,
        rootView.findViewById(R.id.actor_back),
        rootView.findViewById(R.id.actor_loading),
        rootView.findViewById(R.id.actor_image),
        rootView.findViewById(R.id.actor_name),
        rootView.findViewById(R.id.actor_bio),
        rootView.findViewById(R.id.actor_information),
        rootView.findViewById(R.id.actor_row_header_title),
        rootView.findViewById(R.id.recycler_view));
  }
}
