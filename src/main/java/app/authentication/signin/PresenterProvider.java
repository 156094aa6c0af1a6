/*
 * Supplies a new SignInViewModel on each get(), built from the CoroutineDispatchers and
 * SignInUseCase that its two providers return at call time.
 */
package app.authentication.signin;

import javax.inject.Provider;

import app.domain.usecase.SignInUseCase;
import app.dispatch.CoroutineDispatchers;

public final class PresenterProvider implements Provider {
    public final Provider<CoroutineDispatchers> appSettingsProvider;
    public final Provider<SignInUseCase> useCaseProvider;

    public PresenterProvider(Provider<CoroutineDispatchers> appSettings, Provider<SignInUseCase> useCase) {
        appSettingsProvider = appSettings;
        useCaseProvider = useCase;
    }

    @Override
    public Object get() {
        // The arguments go in the view model's constructor order: dispatchers first, then the use
        // case.
        return new SignInViewModel(appSettingsProvider.get(), useCaseProvider.get());
    }
}
