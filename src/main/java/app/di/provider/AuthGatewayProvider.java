/*
 * Wraps the AuthenticationRepository from its provider in a new SessionManagementUseCase on each
 * get(), after a Kotlin null check.
 */
package app.di.provider;

import javax.inject.Provider;

import co.selmeno.authentication.data.repository.AuthenticationRepository;
import app.domain.usecase.SessionManagementUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class AuthGatewayProvider implements Provider {
    public final Provider<AuthenticationRepository> authRepositoryProvider;

    public AuthGatewayProvider(Provider<AuthenticationRepository> authenticationRepository) {
        authRepositoryProvider = authenticationRepository;
    }

    @Override
    public Object get() {
        AuthenticationRepository authenticationRepository = authRepositoryProvider.get();
        // A null repository throws here, so SessionManagementUseCase is never built around null.
        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
        return new SessionManagementUseCase(authenticationRepository);
    }
}
