package app.webview.di.factory;

import app.network.token.TokenService;

import h1.b0;

import o0.z.c.j;

public final class TokenServiceFactory implements c1.a.a {
    public final c1.a.a<b0.b> retrofitBuilderProvider;

    public TokenServiceFactory(c1.a.a<b0.b> retrofitBuilderProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public Object get() {
        TokenService result;
        b0.b retrofit = (b0.b) retrofitBuilderProvider.get();
        j.e(retrofit, "retrofit");
        Object create = retrofit.b().b(TokenService.class);
        j.d(create, "retrofit.build().create(\u2026TokenService::class.java)");
        result = (TokenService) create;

        return result;
    }
}
