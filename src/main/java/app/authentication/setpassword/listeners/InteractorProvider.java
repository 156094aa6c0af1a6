/*
 * Supplies a new SetPasswordViewModel on each get(), built from the CoroutineDispatchers and
 * SetPasswordUseCase that its two providers return at that moment.
 */
package app.authentication.setpassword.listeners;

import javax.inject.Provider;

import app.domain.usecase.SetPasswordUseCase;
import app.dispatch.CoroutineDispatchers;

public final class InteractorProvider implements Provider {
    public final Provider<CoroutineDispatchers> appSettingsProvider;
    public final Provider<SetPasswordUseCase> interactorProvider;

    public InteractorProvider(Provider<CoroutineDispatchers> appSettings, Provider<SetPasswordUseCase> useCase) {
        appSettingsProvider = appSettings;
        interactorProvider = useCase;
    }

    @Override
    public Object get() {
        // Both providers are asked only here, so their dependencies are resolved per call rather
        // than when this provider is constructed.
        return new SetPasswordViewModel(appSettingsProvider.get(), interactorProvider.get());
    }
}
