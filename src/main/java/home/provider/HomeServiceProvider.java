package home.provider;

import h1.b0;

import o0.z.c.j;

import app.homepage.remote.HomePageService;

public final class HomeServiceProvider implements c1.a.a {

    public final c1.a.a<b0.b> retrofitBuilderProvider;

    public HomeServiceProvider(c1.a.a<b0.b> retrofitBuilderProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override // c1.a.a
    public Object get() {
        b0.b retrofit = retrofitBuilderProvider.get();
        j.e(retrofit, "retrofit");
        // On every get, b() is called on the builder and then b(HomePageService.class) on its
        // result. The Object is then cast to HomePageService.
        Object service = retrofit.b().b(HomePageService.class);
        j.d(service, "retrofit.build().create(\u2026ePageService::class.java)");
        return (HomePageService) service;
    }
}
