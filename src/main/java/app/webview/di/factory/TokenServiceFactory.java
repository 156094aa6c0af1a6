package app.webview.di.factory;

import app.network.token.TokenService;

import h1.b0;

import kotlin.jvm.internal.Intrinsics;

public final class TokenServiceFactory implements javax.inject.Provider {
    public final javax.inject.Provider<b0.b> retrofitBuilderProvider;

    public TokenServiceFactory(javax.inject.Provider<b0.b> retrofitBuilderProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public Object get() {
        TokenService result;
        b0.b retrofit = (b0.b) retrofitBuilderProvider.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.b().b(TokenService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(\u2026TokenService::class.java)");
        result = (TokenService) create;

        return result;
    }
}
