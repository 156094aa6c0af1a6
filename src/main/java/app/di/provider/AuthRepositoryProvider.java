/*
 * Hands back the AuthenticationRepositoryImp its provider returns, unchanged, once a null check
 * passes. It builds nothing itself, so whether callers share one instance depends on that
 * provider.
 */
package app.di.provider;

import javax.inject.Provider;

import app.auth.data.AuthenticationRepositoryImp;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryProvider implements Provider {
    public final Provider<AuthenticationRepositoryImp> authRepositoryProvider;

    public AuthRepositoryProvider(Provider<AuthenticationRepositoryImp> authenticationRepository) {
        authRepositoryProvider = authenticationRepository;
    }

    @Override
    public Object get() {
        AuthenticationRepositoryImp authenticationRepositoryImp = authRepositoryProvider.get();
        // Throws if the provider yields null; otherwise the same object is returned as is.
        Intrinsics.checkNotNullParameter(authenticationRepositoryImp, "authenticationRepositoryImp");
        return authenticationRepositoryImp;
    }
}
