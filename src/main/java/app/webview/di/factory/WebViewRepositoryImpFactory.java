package app.webview.di.factory;

import app.webview.data.WebViewRepositoryImp;
import app.webview.domain.repository.WebViewRepository;

import o0.z.c.j;

public final class WebViewRepositoryImpFactory implements c1.a.a {
    public final c1.a.a<WebViewRepositoryImp> webViewRepositoryImpProvider;

    public WebViewRepositoryImpFactory(c1.a.a<WebViewRepositoryImp> webViewRepositoryImpProvider) {
        this.webViewRepositoryImpProvider = webViewRepositoryImpProvider;
    }

    /**
     * Exposes WebViewRepositoryImp as WebViewRepository. Each call returns a new instance, because
     * the upstream provider creates one per call.
     */
    @Override
    public Object get() {
        WebViewRepository result;
        WebViewRepositoryImp webViewRepositoryImp = (WebViewRepositoryImp) webViewRepositoryImpProvider.get();
        j.e(webViewRepositoryImp, "webViewRepositoryImp");

        // The cast throws a ClassCastException if WebViewRepositoryImp no longer implements
        // WebViewRepository. The instance is returned without wrapping.
        result = (WebViewRepository) webViewRepositoryImp;

        return result;
    }
}
