/*
 * Binds the product screen, whose root is a SwipeRefreshLayout, by looking up each child view and
 * nested include once in bind. Every looked-up view is stored under a generic name and again under
 * a name taken from the product layout's ids; both refer to the same object. Nested bindings
 * handle includes, and two TextView and ProgressBar fields are filled in after construction.
 */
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

import co.selmeno.filmgardi.R;

/**
 * Apart from productDownloadLoading and productHeaderDetailsPartOne, all fields are final and set
 * once in the constructor.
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

  // The same views under the names of fragment_product's ids, which the product screen reads.
  public final AppBarLayout productAppBarLayout;
  public final ImageButton productBack;
  public final HeaderBinding btnPlay;
  public final ContainerBinding btnCampus;
  public final IconOnlyBinding castBinding;
  public final LabelOnlyBinding btnPStatus;
  public final FrameBinding btnTicket;
  public final BadgeBinding btnSubscription;
  public final PlaceholderBinding infoBinding;
  public final PlaceholderBinding btnDownload;
  public final TextView productHeaderTitle;
  public final CollapsingToolbarLayout productCollapsingToolbarLayout;
  public final RecyclerView productContent;
  public final ConstraintLayout productController;
  public final ProgressBar productLoadingView;
  public final TextView productBackTitle;
  public final ImageView productHeaderLogoType;
  public final TextView satisfactionText;
  public final Toolbar productHeaderToolbar;
  public final ConstraintLayout productHeaderView;
  public final View productHeaderViewColor;
  public final ImageButton productShare;
  public final RecyclerView productTab;
  public ProgressBar productDownloadLoading;
  public TextView productHeaderDetailsPartOne;

  /**
   * The coordinator layout, both guidelines, the six icon ImageViews and containerLayout are
   * accepted but not stored, so bind passes null for them. Several parameters share a type
   * (ImageView, TextView, ConstraintLayout, RecyclerView), so their position is the only thing
   * that places a view in the right field.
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
    this.contentLayout = contentLayout;
    this.shareButton = shareButton;
    this.relatedRecyclerView = relatedRecyclerView;
    // From here on each product-named field aliases a view stored above; for example
    // productHeaderView is footerLayout and productBackTitle is loadingLabel.
    this.productAppBarLayout = appBar;
    this.productBack = backButton;
    this.btnPlay = headerBinding;
    this.btnCampus = containerBinding;
    this.castBinding = iconOnlyBinding;
    this.btnPStatus = labelOnlyBinding;
    this.btnTicket = frameBinding;
    this.btnSubscription = badgeBinding;
    // infoBinding and btnDownload both take the one PlaceholderBinding, which bind builds from
    // info_binding.
    this.infoBinding = placeholderBinding;
    this.btnDownload = placeholderBinding;
    this.productHeaderTitle = titleView;
    this.productCollapsingToolbarLayout = collapsingToolbar;
    this.productContent = recyclerView;
    this.productController = infoLayout;
    this.productLoadingView = progressBar;
    this.productBackTitle = loadingLabel;
    this.productHeaderLogoType = posterView;
    this.satisfactionText = ratingView;
    this.productHeaderToolbar = toolbar;
    this.productHeaderView = footerLayout;
    this.productHeaderViewColor = spacerView;
    this.productShare = shareButton;
    this.productTab = relatedRecyclerView;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /** Binds fragment_product; the views it has no id for are null. */
  public static MainScreenBinding bind(View rootView) {
    // Trace of the positional arguments: product_header_logo_type lands in posterView and
    // productHeaderLogoType, satisfaction_text in ratingView and satisfactionText,
    // product_header_view in footerLayout and productHeaderView, product_tab in
    // relatedRecyclerView and productTab. The nested bind calls run first. IconOnlyBinding and
    // LabelOnlyBinding call findViewById on the view they get, so a missing cast_binding or
    // btn_p_status throws NullPointerException, while the root-only nested bindings just hold a
    // null root. A root that is not a SwipeRefreshLayout throws ClassCastException.
    MainScreenBinding binding = new MainScreenBinding((SwipeRefreshLayout) rootView,
        HeaderBinding.bind(rootView.findViewById(R.id.btn_play)),
        ContainerBinding.bind(rootView.findViewById(R.id.btn_campus)),
        IconOnlyBinding.bind(rootView.findViewById(R.id.cast_binding)),
        LabelOnlyBinding.bind(rootView.findViewById(R.id.btn_p_status)),
        FrameBinding.bind(rootView.findViewById(R.id.btn_ticket)),
        OverlayBinding.bind(rootView.findViewById(R.id.overlay_binding)),
        BadgeBinding.bind(rootView.findViewById(R.id.btn_subscription)),
        PlaceholderBinding.bind(rootView.findViewById(R.id.info_binding)),
        null, rootView.findViewById(R.id.product_app_bar_layout), rootView.findViewById(R.id.product_back),
        rootView.findViewById(R.id.product_header_title), rootView.findViewById(R.id.product_collapsing_toolbar_layout),
        rootView.findViewById(R.id.product_content), rootView.findViewById(R.id.product_controller),
        rootView.findViewById(R.id.divider_view), rootView.findViewById(R.id.product_loading_view),
        rootView.findViewById(R.id.product_back_title), rootView.findViewById(R.id.error_label),
        rootView.findViewById(R.id.product_header_logo_type), null,
        rootView.findViewById(R.id.backdrop_view), rootView.findViewById(R.id.satisfaction_text),
        null, rootView.findViewById(R.id.product_header_toolbar),
        rootView.findViewById(R.id.product_header_view), rootView.findViewById(R.id.product_header_view_color),
        null, null, null, null, null, null,
        rootView.findViewById(R.id.content_layout), rootView.findViewById(R.id.product_share),
        rootView.findViewById(R.id.product_tab), null);
    // These two views have no constructor parameter, so bind sets them on the finished object; a
    // binding built with the constructor alone leaves both null.
    binding.productDownloadLoading = rootView.findViewById(R.id.product_download_loading);
    binding.productHeaderDetailsPartOne = rootView.findViewById(R.id.product_header_details_part_one);
    return binding;
  }
}
