/*
 * Static helpers for the profile screens: they reload the continue-watch and favourite lists,
 * navigate from the profile to the web view, clear the shared profile state, and fill the bill
 * result, profile details, empty-list and user edit views. Each view helper takes its fragment as
 * the first argument and works through that fragment's binding. State is shared through
 * GlobalStateManager: resetProfileState replaces it with an empty State, while renderDetails and
 * renderUser read the name and subscription from it. As a result, whatever state was last written
 * decides what those screens show.
 */
package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.coroutines.AppExtensionsKt;
import app.navigation.plan.PlanType;
import app.navigation.result.ResultStatus;
import app.ui.binding.ControlPanelBinding;
import app.ui.binding.GridRefreshBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.SearchFormBinding;
import app.auth.factory.ContinueWatchListCollector;
import app.auth.factory.ContinueWatchViewModel;
import app.favourite.ui.FavouriteListCollector;
import app.favourite.ui.FavouriteViewModel;
import app.profile.listeners.UserNameEditorListener;
import app.profile.listeners.UserSaveClickListener;
import app.state.global.GlobalStateManager;
import app.modules.ui.ViewUtils;

import co.selmeno.filmgardi.R;
import co.selmeno.navigation.model.webview.WebViewNavigationModel;
import co.selmeno.profile.presentation.ProfileFragment;
import co.selmeno.profile.presentation.fragments.bill.BillFragment;
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchFragment;
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment;
import co.selmeno.profile.presentation.fragments.user.UserFragment;
import co.selmeno.state.globalstate.model.State;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import unnamed.BillClickListener;
import unnamed.UserImageClickListener;

public final class ProfileViewHelpers {
   /**
    * Turns on change animations of the list's item animator. Does nothing when there is no
    * animator or it is not a SimpleItemAnimator.
    */
   public static final void enableItemAnimator(RecyclerView $this$enableItemAnimator) {
      RecyclerView.ItemAnimator itemAnimator = $this$enableItemAnimator.getItemAnimator();
      // A plain cast would throw ClassCastException for other animator types; the instanceof test
      // turns them into null instead.
      SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) (!(itemAnimator instanceof SimpleItemAnimator) ? null : itemAnimator);
      if (simpleItemAnimator != null) {
         simpleItemAnimator.setSupportsChangeAnimations(true);
      }

   }

   /**
    * Vertical gradient from startColor at the top to endColor at the bottom, with corners rounded
    * by the _wpp0_8 dimension in pixels.
    */
   public static final GradientDrawable createRoundedBackground(Context context, int startColor, int endColor) {
      GradientDrawable drawable = ViewUtils.createGradient(startColor, endColor, GradientDrawable.Orientation.TOP_BOTTOM);
      Resources resources = context.getResources();
      drawable.setCornerRadius(ViewUtils.getDimension(R.dimen._wpp0_8, resources));
      return drawable;
   }

   public static final void refreshContinueWatchList(ContinueWatchFragment $this$getContinueWatchList) {
      ContinueWatchViewModel viewModel = $this$getContinueWatchList.getViewModel();
      // Starts the continue-watch load under the action key "ACTION_CONTINUE_WATCH" on the view
      // model's IO dispatcher, with a ContinueWatchListCollector built over the same view model.
      AppExtensionsKt.launchActionJob(viewModel, "ACTION_CONTINUE_WATCH", viewModel.getDispatcher().getIo(), new ContinueWatchListCollector(viewModel));
      SwipeRefreshLayout refreshLayout = $this$getContinueWatchList.getBinding().refreshLayout;
      // The swipe spinner is turned off as soon as launchActionJob returns, not by anything in the
      // collector shown here.
      refreshLayout.setRefreshing(false);
   }

   public static final void refreshFavouriteList(FavouriteFragment $this$getFavouriteList) {
      FavouriteViewModel viewModel = $this$getFavouriteList.getViewModel();
      // Same flow as the continue-watch refresh, under the key "ACTION_FAVOURITE" and with a
      // FavouriteListCollector; the spinner is turned off right after the launch call.
      AppExtensionsKt.launchActionJob(viewModel, "ACTION_FAVOURITE", viewModel.getDispatcher().getIo(), new FavouriteListCollector(viewModel));
      SwipeRefreshLayout refreshLayout = $this$getFavouriteList.getBinding().refreshLayout;
      refreshLayout.setRefreshing(false);
   }

   /**
    * Navigates from ProfileFragment along the profile-to-web-view action, and passes the link and
    * type in a WebViewNavigationModel under the bundle key "navigationModel".
    */
   public static final void goToWebView(ProfileFragment $this$goToWebView, String link, PlanType webViewType) {
      // All of them open the same web view destination with the link and type. Any other type
      // navigates nowhere.
      switch(webViewType) {
      case NORMAL:
         AppExtensionsKt.navigate(
            $this$goToWebView,
            R.id.ProfileFragment,
            R.id.action_profileFragment_to_webViewFragment,
            BundleKt.bundleOf(new Pair[]{new Pair<>("navigationModel", new WebViewNavigationModel(link, webViewType))})
         );
         // Without this break, NORMAL would fall through into the REFERRAL and SUBSCRIPTION branch
         // and navigate a second time.
         break;
      case REFERRAL:
      case SUBSCRIPTION:
         AppExtensionsKt.navigate(
            $this$goToWebView,
            R.id.ProfileFragment,
            R.id.action_profileFragment_to_webViewFragment,
            BundleKt.bundleOf(new Pair[]{new Pair<>("navigationModel", new WebViewNavigationModel(link, webViewType))})
         );
      }

   }

   public static final void resetProfileState() {
      // The positional values are empty strings, false, zero, one null and two new empty lists.
      // The lists are created on each call, so no two reset states share them.
      State state = new State("", false, 0, null, "", "", "", "", "", "", "", "", new ArrayList(), new ArrayList());
      // Replaces the whole shared state. renderDetails and renderUser later read the name and
      // subscription from whatever was written here.
      GlobalStateManager.updateState(state);
   }

   /**
    * A token that can no longer be refreshed stands for no session, so the profile state is
    * emptied as on logout.
    */
   public static final void handleRefreshTokenFail() {
      resetProfileState();
   }

   /**
    * Fills the bill result screen: the green check and success text, or the red cross and failure
    * text. Any other status throws NoWhenBranchMatchedException.
    */
   public static final void renderBill(BillFragment $this$render, String token, ResultStatus status) {
      ControlPanelBinding binding = $this$render.getBinding();
      ImageView billIcon = binding.billIcon;
      LayerDrawable drawable;
      // This first switch also guards everything below it: any other status throws before the
      // icon, title, code text or listeners are touched.
      switch(status) {
      case SUCCESS:
         // Layer 0 is the coloured rounded shape and layer 1 is the white icon drawn over it. The
         // FAILED branch keeps the same order with red and a cross.
         Drawable[] successLayers = new Drawable[]{ContextCompat.getDrawable($this$render.requireContext(), R.drawable.shape_green_radius), ContextCompat.getDrawable($this$render.requireContext(), R.drawable.ic_check_white_24dp)};
         drawable = new LayerDrawable(successLayers);
         break;
      case FAILED:
         Drawable[] failedLayers = new Drawable[]{ContextCompat.getDrawable($this$render.requireContext(), R.drawable.shape_red_radius), ContextCompat.getDrawable($this$render.requireContext(), R.drawable.ic_close_white_24dp)};
         drawable = new LayerDrawable(failedLayers);
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      // Insets layer 1, the icon, by 16 pixels on every side so it sits inside the coloured shape.
      // For example, a 56-pixel-wide background leaves 56 − 32 = 24 pixels for the icon.
      drawable.setLayerInset(1, 16, 16, 16, 16);
      billIcon.setBackground(drawable);
      TextView billTitle = binding.billTitle;
      String title;
      switch(status) {
      case SUCCESS:
         title = $this$render.getString(R.string.bill_success_message);
         break;
      case FAILED:
         title = $this$render.getString(R.string.bill_failed_message);
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      billTitle.setText(title);
      TextView billCodeText = binding.billCodeText;
      // The token passed in is shown as the bill code.
      billCodeText.setText(token);
      // Both buttons get a BillClickListener with the same fragment, status and token. The first
      // argument, 0 for back and 1 for the action button, is what tells the two apart.
      $this$render.getBinding().backButton.setOnClickListener(new BillClickListener(0, $this$render, status, token));
      binding.actionButton.setOnClickListener(new BillClickListener(1, $this$render, status, token));
      // Only a successful bill sends the AdTrace event; a failed one is not tracked.
      if (status == ResultStatus.SUCCESS) {
         AdTrace.trackEvent(new AdTraceEvent("YOUR_ADTRACE_EVENT_TOKEN"));
      }

   }

   public static final void renderDetails(ProfileFragment $this$renderDetails) {
      ListScreenBinding binding = $this$renderDetails.getBinding();
      TextView profileName = binding.profileName;
      profileName.setText(GlobalStateManager.getState().getName());
      TextView profileSubscriptionDetails = binding.profileSubscriptionDetails;
      int remainingDays = GlobalStateManager.getState().getSubscriptionDays();
      String planType = GlobalStateManager.getState().getSubscriptionPlan();
      Spanned subscription;
      // For example, 30 days with plan "Gold" passes "30" and "Gold" as the two format arguments
      // of profile_subscription. Zero or fewer days, or a null plan, fall back to
      // profile_not_subscription. HTML mode 0 is HtmlCompat's legacy mode.
      if (remainingDays > 0) {
         if (planType == null || (subscription = HtmlCompat.fromHtml($this$renderDetails.getString(R.string.profile_subscription, String.valueOf(remainingDays), planType), 0)) == null) {
            subscription = HtmlCompat.fromHtml($this$renderDetails.getString(R.string.profile_not_subscription), 0);
         }
      } else {
         subscription = HtmlCompat.fromHtml($this$renderDetails.getString(R.string.profile_not_subscription), 0);
      }

      profileSubscriptionDetails.setText(subscription);
   }

   public static final void renderContinueWatchEmpty(ContinueWatchFragment $this$renderEmpty) {
      RefreshListBinding binding = $this$renderEmpty.getBinding();
      ImageView iconImage = binding.iconImage;
      // Empty continue-watch state: sets the layered drawable as the icon background, then makes
      // the icon, caption and description visible.
      iconImage.setBackground(ContextCompat.getDrawable($this$renderEmpty.requireContext(), R.drawable.layer_item_nested_continue_watch));
      ViewUtils.show(iconImage);
      TextView text = binding.continueWatchCaption;
      ViewUtils.show(text);
      text = binding.continueWatchDescription;
      ViewUtils.show(text);
   }

   public static final void renderFavouriteEmpty(FavouriteFragment $this$renderEmpty) {
      GridRefreshBinding binding = $this$renderEmpty.getBinding();
      ImageView iconImage = binding.iconImage;
      // Same empty-state steps for favourites, with the favourite layered drawable and that
      // screen's caption and description.
      iconImage.setBackground(ContextCompat.getDrawable($this$renderEmpty.requireContext(), R.drawable.layer_item_nested_favourite));
      ViewUtils.show(iconImage);
      TextView text = binding.favouriteCaption;
      ViewUtils.show(text);
      text = binding.favouriteDescription;
      ViewUtils.show(text);
   }

   public static final void renderUser(UserFragment $this$renderUser) {
      SharedPreferences sharedPreferences = $this$renderUser.sharedPreferences;
      // The saved picture is a URI string stored under "fgUserImage". When none is saved, the
      // image view is left as it is.
      String imageUri = sharedPreferences.getString("fgUserImage", null);
      if (imageUri != null) {
         Uri image = Uri.parse(imageUri);
         try {
            ImageView userImage = $this$renderUser.getBinding().userImage;
            RequestManager requestManager = $this$renderUser.requestManager;
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(image);
            Context context = userImage.getContext();
            Resources resources = context.getResources();
            // The radius_medium dimension is cut to whole pixels because RoundedCorners takes an
            // int radius.
            int cornerRadius = ((Number)ViewUtils.getDimension(R.dimen.radius_medium, resources)).intValue();
            requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius))).into(userImage);
         } catch (IllegalStateException exception) {
            exception.printStackTrace();
         }
      }

      try {
         SearchFormBinding binding = $this$renderUser.getBinding();
         EditText inputField = binding.inputField;
         inputField.setText(GlobalStateManager.getState().getName());
         // Puts the cursor after the last character of the name, for example at 5 for a
         // five-letter name, so typing continues at the end.
         inputField.setSelection(GlobalStateManager.getState().getName().length());
         inputField.setOnEditorActionListener(new UserNameEditorListener(binding, $this$renderUser));
         // Both views share UserImageClickListener; the first argument, 0 for back and 1 for the
         // picture, tells them apart.
         binding.backButton.setOnClickListener(new UserImageClickListener(0, $this$renderUser));
         binding.userImage.setOnClickListener(new UserImageClickListener(1, $this$renderUser));
         binding.submitButton.setOnClickListener(new UserSaveClickListener(binding, $this$renderUser));
         ViewGroup rootLayout = binding.rootLayout;
         // Registers the fragment's own globalLayoutListener on the root layout's view tree
         // observer.
         rootLayout.getViewTreeObserver().addOnGlobalLayoutListener($this$renderUser.globalLayoutListener);
      } catch (IllegalStateException exception) {
         exception.printStackTrace();
      }

   }
}
