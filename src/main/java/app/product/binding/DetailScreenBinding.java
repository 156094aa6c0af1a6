/*
 * Binds the actor page, a NestedScrollView root, and publishes each child view under two names.
 * Generic names such as titleView and the actor names set in the constructor point at the same
 * objects, so code using either set sees the same widgets.
 */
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

public final class DetailScreenBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ImageButton backButton;

  public final TextView descriptionView;

  public final ProgressBar progressBar;

  public final TextView priceView;

  public final RecyclerView recyclerView;

  public final TextView ratingView;

  public final ImageView imageView;

  public final TextView titleView;

  // The same views under the names of fragment_actor's ids, which the actor page reads.
  public final ImageButton actorBack;
  public final ProgressBar actorLoading;
  public final ImageView actorImage;
  public final TextView actorName;
  public final TextView actorBio;
  public final TextView actorInformation;
  public final TextView actorRowHeaderTitle;

  /**
   * The separator, content, footer, spacer and divider parameters are accepted but not kept in any
   * field.
   */
  public DetailScreenBinding(NestedScrollView rootView,
      ImageButton backButton, TextView descriptionView,
      RecyclerView recyclerView, View separatorView,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      ImageView imageView, TextView priceView, ProgressBar progressBar,
      TextView ratingView, TextView titleView, View spacerView,
      View dividerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionView = descriptionView;
    this.progressBar = progressBar;
    this.priceView = priceView;
    this.recyclerView = recyclerView;
    this.ratingView = ratingView;
    this.imageView = imageView;
    this.titleView = titleView;
    // These assignments only alias the views stored above; changing one name's view means changing
    // its twin too.
    this.actorBack = backButton;
    this.actorLoading = progressBar;
    this.actorImage = imageView;
    this.actorName = titleView;
    this.actorBio = priceView;
    this.actorInformation = descriptionView;
    this.actorRowHeaderTitle = ratingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds fragment_actor; the views it has no id for are null. */
  public static DetailScreenBinding bind(View rootView) {
    // Trace of the argument order: actor_information fills descriptionView and actorInformation,
    // actor_bio fills priceView and actorBio, actor_row_header_title fills ratingView and
    // actorRowHeaderTitle, and actor_name fills titleView and actorName. Moving an argument
    // therefore moves both names at once. A root that is not a NestedScrollView throws
    // ClassCastException.
    return new DetailScreenBinding((NestedScrollView) rootView,
        rootView.findViewById(R.id.actor_back), rootView.findViewById(R.id.actor_information),
        rootView.findViewById(R.id.recycler_view), null, null, null,
        rootView.findViewById(R.id.actor_image), rootView.findViewById(R.id.actor_bio),
        rootView.findViewById(R.id.actor_loading), rootView.findViewById(R.id.actor_row_header_title),
        rootView.findViewById(R.id.actor_name), null, null);
  }
}
