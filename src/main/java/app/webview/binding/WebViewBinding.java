/*
 * Holds direct references to the views of a web view layout: a constraint root, a web view, a
 * loading bar and a swipe-refresh layout. bind finds each child by id under the given root. It
 * casts the root to ConstraintLayout, so a root of any other type throws ClassCastException.
 */
package app.webview.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class WebViewBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final WebView webView;
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /** The loading bar and the refresh layout under the names the web view client reads. */
    public final ProgressBar webViewLoading;
    public final SwipeRefreshLayout webViewSwipeRefresh;

    public WebViewBinding(ConstraintLayout rootView, WebView webView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // These are aliases, not copies: both names point to the same two view objects.
        this.webViewLoading = progressBar;
        this.webViewSwipeRefresh = swipeRefreshLayout;
    }

    public static WebViewBinding bind(View rootView) {
        // findViewById returns null for a missing id, and the constructor stores that null
        // unchanged.
        return new WebViewBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.web_view),
            rootView.findViewById(R.id.web_view_loading), rootView.findViewById(R.id.web_view_swipe_refresh));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
