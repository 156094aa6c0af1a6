package app.profile.viewmodel;

import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.ProfileUseCase;
import app.profile.usecase.RefreshTokenUseCase;

/**
 * Each get() call builds a new ProfileViewModel, taking one value from each of the four providers.
 */
public final class SessionRepositoryFactory implements c1.a.a {
    public final c1.a.a<ProfileUseCase> repositoryProvider;
    public final c1.a.a<RefreshTokenUseCase> configProvider;
    public final c1.a.a<CoroutineDispatchers> dispatcherProvider;
    public final c1.a.a<SharedPreferences> preferencesProvider;

    public SessionRepositoryFactory(c1.a.a<ProfileUseCase> repositoryProvider, c1.a.a<RefreshTokenUseCase> configProvider, c1.a.a<CoroutineDispatchers> dispatcherProvider, c1.a.a<SharedPreferences> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider =dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the ProfileViewModel constructor: profile use case,
        // refresh-token use case, dispatchers, preferences.
        return new ProfileViewModel(repositoryProvider.get(),configProvider.get(),dispatcherProvider.get(), preferencesProvider.get());
    }

}
