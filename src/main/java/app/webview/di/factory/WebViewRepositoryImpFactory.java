/*
 * Exposes the concrete repository provider as a provider of the WebViewRepository interface. Each
 * get returns the object the upstream provider gives, only cast, so no new wrapper is built here.
 */
package app.webview.di.factory;

import app.webview.data.WebViewRepositoryImp;
import app.webview.domain.repository.WebViewRepository;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewRepositoryImpFactory implements javax.inject.Provider {
    public final javax.inject.Provider<WebViewRepositoryImp> webViewRepositoryImpProvider;

    public WebViewRepositoryImpFactory(javax.inject.Provider<WebViewRepositoryImp> webViewRepositoryImpProvider) {
        this.webViewRepositoryImpProvider = webViewRepositoryImpProvider;
    }

    @Override
    public Object get() {
        WebViewRepository result;
        WebViewRepositoryImp webViewRepositoryImp = (WebViewRepositoryImp) webViewRepositoryImpProvider.get();
        // Null is rejected here, so the cast below only ever sees a real instance.
        Intrinsics.checkNotNullParameter(webViewRepositoryImp, "webViewRepositoryImp");

        result = (WebViewRepository) webViewRepositoryImp;

        return result;
    }
}
