package app.webview.data;

import app.network.token.TokenService;

public final class WebViewRepositoryImpProvider implements c1.a.a {
    public final c1.a.a<TokenService> tokenServiceProvider;

    public WebViewRepositoryImpProvider(c1.a.a<TokenService> tokenServiceProvider) {
        this.tokenServiceProvider = tokenServiceProvider;
    }

    /**
     * Every call creates a new WebViewRepositoryImp, each with a TokenService freshly taken from
     * the injected provider.
     */
    @Override
    public Object get() {
        WebViewRepositoryImp result;
        result = new WebViewRepositoryImp((TokenService) tokenServiceProvider
                .get());

        return result;
    }
}
