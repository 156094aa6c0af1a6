/*
 * Wraps the AuthenticationRepository from its provider in a new ForgetPasswordUseCase on each
 * get(), after a Kotlin null check.
 */
package app.di.provider;

import javax.inject.Provider;

import co.selmeno.authentication.data.repository.AuthenticationRepository;
import app.domain.usecase.ForgetPasswordUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class AuthUseCaseProvider implements Provider {
    public final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public AuthUseCaseProvider(Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    @Override
    public Object get() {
        AuthenticationRepository authenticationRepository = authenticationRepositoryProvider.get();
        // A null repository throws here, so ForgetPasswordUseCase is never built around null.
        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
        return new ForgetPasswordUseCase(authenticationRepository);
    }
}
