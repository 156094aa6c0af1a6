/*
 * Wraps the AuthenticationRepository from its provider in a new LoginPasswordUseCase on each
 * get(), with no null check.
 */
package app.domain.usecase;

import javax.inject.Provider;

import co.selmeno.authentication.data.repository.AuthenticationRepository;

public final class AuthDomainProvider implements Provider {
    public final Provider<AuthenticationRepository> authRepositoryProvider;

    public AuthDomainProvider(Provider<AuthenticationRepository> authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public Object get() {
        return new LoginPasswordUseCase(authRepositoryProvider.get());
    }
}
