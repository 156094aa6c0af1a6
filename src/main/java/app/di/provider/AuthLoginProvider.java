/*
 * Wraps the AuthenticationRepository from its provider in a new SetPasswordUseCase on each get(),
 * after a Kotlin null check.
 */
package app.di.provider;

import javax.inject.Provider;

import co.selmeno.authentication.data.repository.AuthenticationRepository;
import app.domain.usecase.SetPasswordUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class AuthLoginProvider implements Provider {
    public final Provider<AuthenticationRepository> authRepositoryProvider;

    public AuthLoginProvider(Provider<AuthenticationRepository> authenticationRepository) {
        authRepositoryProvider = authenticationRepository;
    }

    @Override
    public Object get() {
        AuthenticationRepository authenticationRepository = authRepositoryProvider.get();
        // A null repository throws here, so SetPasswordUseCase is never built around null.
        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
        return new SetPasswordUseCase(authenticationRepository);
    }
}
