/*
 * Turns a provider of Retrofit.Builder into a provider of TokenService. Each get fetches a
 * builder, builds a Retrofit instance and asks it to create a TokenService implementation.
 */
package app.webview.di.factory;

import app.network.token.TokenService;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class TokenServiceFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;

    public TokenServiceFactory(javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public Object get() {
        TokenService result;
        Retrofit.Builder retrofit = (Retrofit.Builder) retrofitBuilderProvider.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // build runs on every get, so each call makes a separate Retrofit instance and service
        // object.
        Object create = retrofit.build().create(TokenService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(\u2026TokenService::class.java)");
        result = (TokenService) create;

        return result;
    }
}
