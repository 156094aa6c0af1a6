/*
 * Builds a ProfileViewModel on demand from providers of a ProfileUseCase, a RefreshTokenUseCase,
 * coroutine dispatchers and shared preferences. The constructor only keeps the providers. get()
 * resolves each one in that order and passes the results to a new view model every time it is
 * called.
 */
package app.profile.viewmodel;

import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.ProfileUseCase;
import app.profile.usecase.RefreshTokenUseCase;

public final class SessionRepositoryFactory implements javax.inject.Provider {
    /**
     * Supplies the ProfileUseCase, which comes first here, ahead of the dispatchers.
     */
    public final javax.inject.Provider<ProfileUseCase> repositoryProvider;
    public final javax.inject.Provider<RefreshTokenUseCase> configProvider;
    public final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public SessionRepositoryFactory(javax.inject.Provider<ProfileUseCase> repositoryProvider, javax.inject.Provider<RefreshTokenUseCase> configProvider, javax.inject.Provider<CoroutineDispatchers> dispatcherProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider =dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return new ProfileViewModel(repositoryProvider.get(),configProvider.get(),dispatcherProvider.get(), preferencesProvider.get());
    }

}
