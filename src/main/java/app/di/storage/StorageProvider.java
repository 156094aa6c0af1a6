/*
 * Supplies a new SessionManagementViewModel on each get(), from SharedPreferences,
 * CoroutineDispatchers and a SessionManagementUseCase fetched at call time.
 */
package app.di.storage;

import android.content.SharedPreferences;

import javax.inject.Provider;

import app.domain.usecase.SessionManagementUseCase;
import app.dispatch.CoroutineDispatchers;

public final class StorageProvider implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;
    /**
     * Supplies the CoroutineDispatchers.
     */
    public final Provider<CoroutineDispatchers> appSettingsProvider;
    public final Provider<SessionManagementUseCase> useCaseProvider;

    public StorageProvider(Provider<SharedPreferences> preferences, Provider<CoroutineDispatchers> appSettings, Provider<SessionManagementUseCase> useCase) {
        preferencesProvider = preferences;
        appSettingsProvider = appSettings;
        useCaseProvider = useCase;
    }

    @Override
    public Object get() {
        // Argument order must match the view model constructor: preferences, dispatchers, use
        // case.
        return new SessionManagementViewModel(preferencesProvider.get(), appSettingsProvider.get(), useCaseProvider.get());
    }
}
