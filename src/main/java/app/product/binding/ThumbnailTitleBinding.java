/*
 * Binds a ConstraintLayout root to a poster ImageView and a title TextView under the
 * actor_movie_poster and actor_movie_title ids.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ThumbnailTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView actorMoviePoster;

  public final TextView actorMovieTitle;

  public ThumbnailTitleBinding(ConstraintLayout rootView, ImageView actorMoviePoster, TextView actorMovieTitle) {
    this.rootView = rootView;
    this.actorMoviePoster = actorMoviePoster;
    this.actorMovieTitle = actorMovieTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ThumbnailTitleBinding bind(View rootView) {
    // Each id is searched below the root; an absent id gives null, and a root of another type
    // fails the cast.
    return new ThumbnailTitleBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.actor_movie_poster),
        rootView.findViewById(R.id.actor_movie_title));
  }
}
