package app.webview.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the web view screen. All four fields are final and set only in the
 * constructor.
 */
public final class WebViewBinding implements y0.a0.a {
    public final ProgressBar progressBar;
    public final WebView webView;
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public WebViewBinding(ConstraintLayout rootView, WebView webView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the root ConstraintLayout, which contains the other three views.
     */
    @Override
    public View a() {
        return rootView;
    }
}
