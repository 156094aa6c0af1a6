package home.provider;

import h1.b0;

import kotlin.jvm.internal.Intrinsics;

import app.homepage.remote.HomePageService;

public final class HomeServiceProvider implements javax.inject.Provider {

    public final javax.inject.Provider<b0.b> retrofitBuilderProvider;

    public HomeServiceProvider(javax.inject.Provider<b0.b> retrofitBuilderProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        b0.b retrofit = retrofitBuilderProvider.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // On every get, b() is called on the builder and then b(HomePageService.class) on its
        // result. The Object is then cast to HomePageService.
        Object service = retrofit.b().b(HomePageService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.build().create(\u2026ePageService::class.java)");
        return (HomePageService) service;
    }
}
