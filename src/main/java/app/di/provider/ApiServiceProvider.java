package app.di.provider;

import javax.inject.Provider;

import app.main.authentication.data.remote.AuthenticationService;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider {
    public final Provider<Retrofit.Builder> retrofitProvider;

    public ApiServiceProvider(Provider<Retrofit.Builder> retrofit) {
        retrofitProvider = retrofit;
    }

    @Override
    public Object get() {
        Retrofit.Builder retrofit = retrofitProvider.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Every call builds a new Retrofit instance from the builder, then creates the
        // AuthenticationService proxy.
        Object service = retrofit.build().create(AuthenticationService.class);
        // A null proxy throws before the cast below.
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.build().create(\u2026ationService::class.java)");
        return (AuthenticationService) service;
    }
}
