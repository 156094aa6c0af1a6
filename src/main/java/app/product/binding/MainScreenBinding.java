package app.product.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Screen binding whose root is a SwipeRefreshLayout. Eight nested bindings (header, container,
 * icon, label, frame, overlay, badge, placeholder) are kept, so their views stay reachable through
 * this object.
 */
public final class MainScreenBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final AppBarLayout appBar;

  public final ImageButton backButton;

  public final HeaderBinding headerBinding;

  public final ContainerBinding containerBinding;

  public final IconOnlyBinding iconOnlyBinding;

  public final LabelOnlyBinding labelOnlyBinding;

  public final FrameBinding frameBinding;

  public final OverlayBinding overlayBinding;

  public final BadgeBinding badgeBinding;

  public final PlaceholderBinding placeholderBinding;

  public final TextView titleView;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final RecyclerView recyclerView;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout contentLayout;

  public final View dividerView;

  public final ProgressBar progressBar;

  public final TextView loadingLabel;

  public final TextView errorLabel;

  public final ImageView posterView;

  public final ImageView backdropView;

  public final TextView ratingView;

  public final Toolbar toolbar;

  public final ConstraintLayout footerLayout;

  public final View spacerView;

  public final ImageButton shareButton;

  public final RecyclerView relatedRecyclerView;

  /**
   * Many parameters share a type (TextView, ImageView, ConstraintLayout, RecyclerView, Guideline),
   * so argument order alone ties each view to its field. Swapping recyclerView and
   * relatedRecyclerView, for example, compiles without error and binds each list to the other's
   * field.
   */
  public MainScreenBinding(SwipeRefreshLayout rootView,
      HeaderBinding headerBinding, ContainerBinding containerBinding,
      IconOnlyBinding iconOnlyBinding, LabelOnlyBinding labelOnlyBinding,
      FrameBinding frameBinding, OverlayBinding overlayBinding,
      BadgeBinding badgeBinding, PlaceholderBinding placeholderBinding,
      CoordinatorLayout coordinatorLayout, AppBarLayout appBar, ImageButton backButton,
      TextView titleView, CollapsingToolbarLayout collapsingToolbar,
      RecyclerView recyclerView, ConstraintLayout infoLayout,
      View dividerView, ProgressBar progressBar,
      TextView loadingLabel, TextView errorLabel,
      ImageView posterView, Guideline leadGuideline,
      ImageView backdropView, TextView ratingView,
      Guideline trailingGuideline, Toolbar toolbar,
      ConstraintLayout footerLayout, View spacerView,
      ImageView ratingStarView, ImageView playIconView,
      ImageView favoriteIconView, ImageView shareIconView,
      ImageView castIconView, ImageView gridIconView,
      ConstraintLayout contentLayout, ImageButton shareButton,
      RecyclerView relatedRecyclerView, ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.containerBinding = containerBinding;
    this.iconOnlyBinding = iconOnlyBinding;
    this.labelOnlyBinding = labelOnlyBinding;
    this.frameBinding = frameBinding;
    this.overlayBinding = overlayBinding;
    this.badgeBinding = badgeBinding;
    this.placeholderBinding = placeholderBinding;
    this.appBar = appBar;
    this.backButton = backButton;
    this.titleView = titleView;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
    this.infoLayout = infoLayout;
    this.dividerView = dividerView;
    this.progressBar = progressBar;
    this.loadingLabel = loadingLabel;
    this.errorLabel = errorLabel;
    this.posterView = posterView;
    this.backdropView = backdropView;
    this.ratingView = ratingView;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.spacerView = spacerView;
    // contentLayout is passed near the end of the argument list, after the icon views rather than
    // beside infoLayout. Callers must match that position.
    this.contentLayout = contentLayout;
    this.shareButton = shareButton;
    this.relatedRecyclerView = relatedRecyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
