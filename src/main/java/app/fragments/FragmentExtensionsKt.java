/*
 * Static helpers that take a splash fragment or a web view fragment as their first argument.
 * goToAuthenticationOrApplication reads the stored token, applies it to the global state and
 * routes into either the application or the authentication flow. It then finishes the welcome
 * activity. render sets up the fragment's web view, adds a JavaScript bridge only for referral
 * plans, loads the link after AppContext.site rewrites it, and wires refresh and key handling.
 * showUpdate shows a version dialog over the splash fragment's activity.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import co.selmeno.filmgardi.R;
import co.selmeno.webview.presentation.WebViewFragment;
import co.selmeno.welcome.presentation.WelcomeActivity;
import co.selmeno.welcome.presentation.fragments.splash.SplashFragment;

import app.core.coroutines.AppExtensionsKt;
import app.state.global.GlobalStateManager;
import app.navigation.plan.PlanType;
import app.state.holder.AppContext;
import app.search.filter.StateHelper;
import app.webview.binding.WebViewBinding;
import app.share.bridge.JavascriptBridge;
import app.subscription.webview.BackKeyListener;
import app.subscription.webview.BillWebViewClient;
import app.subscription.webview.ReferralActionHandler;
import app.subscription.webview.RefreshListener;
import app.update.model.UpdateType;
import app.welcome.dialog.VersionDialog;
import app.splash.launch.SplashLaunchAction;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentExtensionsKt {
    public static final void goToAuthenticationOrApplication(SplashFragment $this$goToAuthenticationOrApplication) {
        Intrinsics.checkNotNullParameter($this$goToAuthenticationOrApplication, "$this$goToAuthenticationOrApplication");
        // A null token skips the session check and takes the authentication branch at the bottom.
        String token = StateHelper.readToken($this$goToAuthenticationOrApplication.sharedPreferences);
        if (token != null) {
            // The token is applied before the session check below reads the global state.
            GlobalStateManager.applyToken(token);
            // A user session of "1" goes straight to the application
            if (GlobalStateManager.getState().getUserSession().equals("1")) {
                AppExtensionsKt.navigate($this$goToAuthenticationOrApplication, R.id.SplashFragment, R.id.action_welcome_to_application, null);
            } else {
                // The start destination is switched to the authentication graph before navigating
                // to it; the no-token branch repeats the same two steps.
                AppExtensionsKt.changeStartDestination($this$goToAuthenticationOrApplication, R.id.navigation_authentication, R.id.AuthenticationActivity);
                AppExtensionsKt.navigate($this$goToAuthenticationOrApplication, R.id.SplashFragment, R.id.action_welcome_to_authentication, null);
            }
        } else {
            AppExtensionsKt.changeStartDestination($this$goToAuthenticationOrApplication, R.id.navigation_authentication, R.id.AuthenticationActivity);
            AppExtensionsKt.navigate($this$goToAuthenticationOrApplication, R.id.SplashFragment, R.id.action_welcome_to_authentication, null);
        }
        // Runs after any of the three navigations. The cast expects a WelcomeActivity host and
        // throws ClassCastException for any other. The coordinator is cleared and the activity
        // finished, so the welcome screen is not left on the back stack.
        WelcomeActivity activity = (WelcomeActivity) $this$goToAuthenticationOrApplication.requireActivity();
        activity.setWelcomeCoordinator(null);
        activity.finish();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public static final void render(WebViewFragment $this$render, String link, PlanType type) {
        Intrinsics.checkNotNullParameter($this$render, "$this$render");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(type, "type");
        // Each of the three blocks catches IllegalStateException on its own, so a failure in one
        // does not skip the blocks after it.
        try {
            WebView webView = $this$render.getBinding2().webView;
            // Passing true also clears disk-cached files, so each render fetches the page again.
            webView.clearCache(true);
            // Only referral plans get the bridge. Page scripts reach it under the name Android,
            // and its calls go to a handler that holds the fragment, plan type and link.
            if (type == PlanType.REFERRAL) {
                JavascriptBridge bridge = new JavascriptBridge(new ReferralActionHandler($this$render, type, link));
                webView.addJavascriptInterface(bridge, "Android");
            }

            webView.setWebChromeClient(new WebChromeClient());
            // The client gets the same fragment, type and link that the referral handler got.
            webView.setWebViewClient(new BillWebViewClient($this$render, type, link));

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            settings.setSupportZoom(true);
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
            webView.setClickable(true);
            // Only the loaded address is rewritten; the handlers above keep the link as it was
            // passed in.
            link = AppContext.site(link);
            webView.loadUrl(link);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        try {
            WebViewBinding binding = $this$render.getBinding2();
            // Both listeners take the whole binding, so they work on the same web view and refresh
            // layout that render set up.
            binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(binding));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        try {
            WebViewBinding binding = $this$render.getBinding2();
            binding.webView.setOnKeyListener(new BackKeyListener(binding));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static final void showUpdate(SplashFragment $this$showUpdate, UpdateType versionType) {
        Intrinsics.checkNotNullParameter($this$showUpdate, "$this$showUpdate");
        Intrinsics.checkNotNullParameter(versionType, "versionType");

        // The dialog gets the fragment's client and a launch action that wraps the fragment
        // itself.
        DialogFragment dialog = new VersionDialog(
                versionType,
                $this$showUpdate.client, new SplashLaunchAction($this$showUpdate));
        FragmentActivity activity = $this$showUpdate.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The dialog is shown on the activity's fragment manager with no tag, not on the
        // fragment's child manager.
        dialog.show(activity.getSupportFragmentManager(), null);
    }
}
