package app.webview.di.factory;

import app.webview.domain.repository.WebViewRepository;
import app.webview.domain.usecase.WebViewUseCase;

import o0.z.c.j;

public final class WebViewRepositoryCacheFactory implements c1.a.a {
    public final c1.a.a<WebViewRepository> webViewRepositoryProvider;

    public WebViewRepositoryCacheFactory(c1.a.a<WebViewRepository> webViewRepositoryProvider) {
        this.webViewRepositoryProvider = webViewRepositoryProvider;
    }

    @Override
    public Object get() {
        WebViewUseCase result;
        WebViewRepository webViewRepository = (WebViewRepository) webViewRepositoryProvider.get();
        j.e(webViewRepository, "webViewRepository");
        result = new WebViewUseCase(webViewRepository);

        return result;
    }
}
