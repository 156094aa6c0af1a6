/*
 * Each get builds a new WebViewUseCase around the WebViewRepository that the upstream provider
 * returns; nothing is kept between calls.
 */
package app.webview.di.factory;

import app.webview.domain.repository.WebViewRepository;
import app.webview.domain.usecase.WebViewUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewRepositoryCacheFactory implements javax.inject.Provider {
    public final javax.inject.Provider<WebViewRepository> webViewRepositoryProvider;

    public WebViewRepositoryCacheFactory(javax.inject.Provider<WebViewRepository> webViewRepositoryProvider) {
        this.webViewRepositoryProvider = webViewRepositoryProvider;
    }

    @Override
    public Object get() {
        WebViewUseCase result;
        WebViewRepository webViewRepository = (WebViewRepository) webViewRepositoryProvider.get();
        // A null repository fails here, before the use case is built.
        Intrinsics.checkNotNullParameter(webViewRepository, "webViewRepository");
        result = new WebViewUseCase(webViewRepository);

        return result;
    }
}
