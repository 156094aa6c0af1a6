/*
 * Provides a new WebViewRepositoryImp on every get, built around the TokenService that the
 * upstream provider returns at that moment; nothing is kept between calls.
 */
package app.webview.data;

import app.network.token.TokenService;

public final class WebViewRepositoryImpProvider implements javax.inject.Provider {
    public final javax.inject.Provider<TokenService> tokenServiceProvider;

    public WebViewRepositoryImpProvider(javax.inject.Provider<TokenService> tokenServiceProvider) {
        this.tokenServiceProvider = tokenServiceProvider;
    }

    @Override
    public Object get() {
        WebViewRepositoryImp result;
        result = new WebViewRepositoryImp((TokenService) tokenServiceProvider
                .get());

        return result;
    }
}
