/*
 * Supplies a new VerificationViewModel on each get() from five providers: SharedPreferences,
 * CoroutineDispatchers and three use cases. Each dependency is fetched only inside get(), so
 * nothing is resolved when the provider is constructed.
 */
package app.authentication.verification;

import android.content.SharedPreferences;

import javax.inject.Provider;

import app.domain.usecase.ForgetPasswordUseCase;
import app.domain.usecase.SignInUseCase;
import app.domain.usecase.VerificationUseCase;
import app.dispatch.CoroutineDispatchers;

public final class StoreProvider implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<CoroutineDispatchers> appSettingsProvider;
    /**
     * Despite its name, this field supplies the VerificationUseCase.
     */
    public final Provider<VerificationUseCase> loginUseCaseProvider;
    /**
     * Supplies the SignInUseCase.
     */
    public final Provider<SignInUseCase> sessionUseCaseProvider;
    /**
     * Supplies the ForgetPasswordUseCase, not a repository.
     */
    public final Provider<ForgetPasswordUseCase> authRepositoryProvider;

    public StoreProvider(Provider<SharedPreferences> preferences, Provider<CoroutineDispatchers> appSettings, Provider<VerificationUseCase> loginUseCase, Provider<SignInUseCase> sessionUseCase, Provider<ForgetPasswordUseCase> authRepository) {
        preferencesProvider = preferences;
        appSettingsProvider = appSettings;
        loginUseCaseProvider = loginUseCase;
        sessionUseCaseProvider = sessionUseCase;
        authRepositoryProvider = authRepository;
    }

    @Override
    public Object get() {
        // Argument order must match the VerificationViewModel constructor: preferences,
        // dispatchers, verification, sign-in, then forget-password use case.
        return new VerificationViewModel(preferencesProvider.get(), appSettingsProvider.get(), loginUseCaseProvider.get(), sessionUseCaseProvider.get(), authRepositoryProvider.get());
    }
}
