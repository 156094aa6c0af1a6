/*
 * Supplies a new LoginPasswordViewModel on each get(), from SharedPreferences,
 * CoroutineDispatchers and a LoginPasswordUseCase fetched at call time.
 */
package app.di.settings;

import android.content.SharedPreferences;

import javax.inject.Provider;

import app.domain.usecase.LoginPasswordUseCase;
import app.dispatch.CoroutineDispatchers;

public final class PreferencesStoreProvider implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;
    /**
     * Supplies the CoroutineDispatchers.
     */
    public final Provider<CoroutineDispatchers> appSettingsProvider;
    /**
     * Supplies the LoginPasswordUseCase, not a repository.
     */
    public final Provider<LoginPasswordUseCase> repositoryProvider;

    public PreferencesStoreProvider(Provider<SharedPreferences> preferences, Provider<CoroutineDispatchers> appSettings, Provider<LoginPasswordUseCase> repository) {
        preferencesProvider = preferences;
        appSettingsProvider = appSettings;
        repositoryProvider = repository;
    }

    @Override
    public Object get() {
        // Argument order must match the view model constructor: preferences, dispatchers, use
        // case.
        return new LoginPasswordViewModel(preferencesProvider.get(), appSettingsProvider.get(), repositoryProvider.get());
    }
}
