/*
 * Produces the HomePageApi service from the injected Retrofit.Builder; nothing is kept between
 * calls, so every get returns a separate service object.
 */
package home.provider;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import app.homepage.remote.HomePageApi;

public final class HomeServiceProvider implements javax.inject.Provider {

    public final javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;

    public HomeServiceProvider(javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Retrofit.Builder retrofit = retrofitBuilderProvider.get();
        // A null builder fails here; build then throws IllegalStateException if no base URL was
        // set on the builder.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // On every get, the builder builds a Retrofit that creates the service.
        Object service = retrofit.build().create(HomePageApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.build().create(\u2026ePageService::class.java)");
        return (HomePageApi) service;
    }
}
