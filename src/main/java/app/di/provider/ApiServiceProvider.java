/*
 * Turns an injected Retrofit.Builder into an AuthApi service proxy, checking for null at both ends
 * with Kotlin's runtime checks.
 */
package app.di.provider;

import javax.inject.Provider;

import co.selmeno.authentication.data.remote.AuthApi;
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
        // A null builder from the upstream provider fails here, before any build is attempted.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Every call builds a new Retrofit instance from the builder, then creates the
        // AuthApi proxy.
        Object service = retrofit.build().create(AuthApi.class);
        // If create ever returned null, this check throws with the given message instead of
        // passing the null on.
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.build().create(\u2026ationService::class.java)");
        return (AuthApi) service;
    }
}
