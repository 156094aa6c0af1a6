package app.product.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import co.selmeno.filmgardi.R;

/**
 * Binding of fragment_product, whose root is a SwipeRefreshLayout. Eight nested bindings (the
 * action buttons, the favourite, download and satisfaction buttons) are kept, so their views stay
 * reachable through this object.
 */
public final class MainScreenBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final AppBarLayout productAppBarLayout;

  public final ImageButton productBack;

  public final HeaderBinding btnPlay;

  public final ContainerBinding btnCampus;

  public final IconOnlyBinding castBinding;

  public final LabelOnlyBinding btnPStatus;

  public final FrameBinding btnTicket;

  public final OverlayBinding overlayBinding;

  public final BadgeBinding btnSubscription;

  public final PlaceholderBinding infoBinding;

  public final TextView productHeaderTitle;

  public final CollapsingToolbarLayout productCollapsingToolbarLayout;

  public final RecyclerView productContent;

  public final ConstraintLayout productController;

  public final ConstraintLayout contentLayout;

  public final View dividerView;

  public final ProgressBar productLoadingView;

  public final ProgressBar productDownloadLoading;

  public final TextView productBackTitle;

  public final TextView errorLabel;

  public final ImageView productHeaderLogoType;

  public final ImageView backdropView;

  public final TextView satisfactionText;

  public final TextView productHeaderDetailsPartOne;

  public final Toolbar productHeaderToolbar;

  public final ConstraintLayout productHeaderView;

  public final View productHeaderViewColor;

  public final ImageButton productShare;

  public final RecyclerView productTab;

  /**
   * Many parameters share a type (TextView, ImageView, ConstraintLayout, RecyclerView), so argument
   * order alone ties each view to its field. Swapping productContent and productTab, for example,
   * compiles without error and binds each list to the other's field.
   */
  public MainScreenBinding(SwipeRefreshLayout rootView,
      AppBarLayout productAppBarLayout,
      ImageButton productBack,
      HeaderBinding btnPlay,
      ContainerBinding btnCampus,
      IconOnlyBinding castBinding,
      LabelOnlyBinding btnPStatus,
      FrameBinding btnTicket,
      OverlayBinding overlayBinding,
      BadgeBinding btnSubscription,
      PlaceholderBinding infoBinding,
      TextView productHeaderTitle,
      CollapsingToolbarLayout productCollapsingToolbarLayout,
      RecyclerView productContent,
      ConstraintLayout productController,
      ConstraintLayout contentLayout,
      View dividerView,
      ProgressBar productLoadingView,
      ProgressBar productDownloadLoading,
      TextView productBackTitle,
      TextView errorLabel,
      ImageView productHeaderLogoType,
      ImageView backdropView,
      TextView satisfactionText,
      TextView productHeaderDetailsPartOne,
      Toolbar productHeaderToolbar,
      ConstraintLayout productHeaderView,
      View productHeaderViewColor,
      ImageButton productShare,
      RecyclerView productTab) {
    this.rootView = rootView;
    this.productAppBarLayout = productAppBarLayout;
    this.productBack = productBack;
    this.btnPlay = btnPlay;
    this.btnCampus = btnCampus;
    this.castBinding = castBinding;
    this.btnPStatus = btnPStatus;
    this.btnTicket = btnTicket;
    this.overlayBinding = overlayBinding;
    this.btnSubscription = btnSubscription;
    this.infoBinding = infoBinding;
    this.productHeaderTitle = productHeaderTitle;
    this.productCollapsingToolbarLayout = productCollapsingToolbarLayout;
    this.productContent = productContent;
    this.productController = productController;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.productLoadingView = productLoadingView;
    this.productDownloadLoading = productDownloadLoading;
    this.productBackTitle = productBackTitle;
    this.errorLabel = errorLabel;
    this.productHeaderLogoType = productHeaderLogoType;
    this.backdropView = backdropView;
    this.satisfactionText = satisfactionText;
    this.productHeaderDetailsPartOne = productHeaderDetailsPartOne;
    this.productHeaderToolbar = productHeaderToolbar;
    this.productHeaderView = productHeaderView;
    this.productHeaderViewColor = productHeaderViewColor;
    this.productShare = productShare;
    this.productTab = productTab;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static MainScreenBinding bind(View rootView) {
    return new MainScreenBinding((SwipeRefreshLayout) rootView,
        rootView.findViewById(R.id.product_app_bar_layout),
        rootView.findViewById(R.id.product_back),
        HeaderBinding.bind(rootView.findViewById(R.id.btn_play)),
        ContainerBinding.bind(rootView.findViewById(R.id.btn_campus)),
        IconOnlyBinding.bind(rootView.findViewById(R.id.cast_binding)),
        LabelOnlyBinding.bind(rootView.findViewById(R.id.btn_p_status)),
        FrameBinding.bind(rootView.findViewById(R.id.btn_ticket)),
        OverlayBinding.bind(rootView.findViewById(R.id.overlay_binding)),
        BadgeBinding.bind(rootView.findViewById(R.id.btn_subscription)),
        PlaceholderBinding.bind(rootView.findViewById(R.id.info_binding)),
        rootView.findViewById(R.id.product_header_title),
        rootView.findViewById(R.id.product_collapsing_toolbar_layout),
        rootView.findViewById(R.id.product_content),
        rootView.findViewById(R.id.product_controller),
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.divider_view),
        rootView.findViewById(R.id.product_loading_view),
        rootView.findViewById(R.id.product_download_loading),
        rootView.findViewById(R.id.product_back_title),
        rootView.findViewById(R.id.error_label),
        rootView.findViewById(R.id.product_header_logo_type),
        rootView.findViewById(R.id.backdrop_view),
        rootView.findViewById(R.id.satisfaction_text),
        rootView.findViewById(R.id.product_header_details_part_one),
        rootView.findViewById(R.id.product_header_toolbar),
        rootView.findViewById(R.id.product_header_view),
        rootView.findViewById(R.id.product_header_view_color),
        rootView.findViewById(R.id.product_share),
        rootView.findViewById(R.id.product_tab));
  }
}
