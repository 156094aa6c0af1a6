/*
 * Builds a UserViewModel on demand from the same four kinds of provider the profile-edit factory
 * takes: coroutine dispatchers, shared preferences, a RefreshTokenUseCase and a
 * ProfileEditUseCase. get() resolves every provider and hands the values to a new view model on
 * each call.
 */
package app.profile.user;

import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.ProfileEditUseCase;
import app.profile.usecase.RefreshTokenUseCase;

public final class SyncFactory implements javax.inject.Provider {
    public final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;
    /**
     * Supplies the RefreshTokenUseCase, while handlerProvider supplies the ProfileEditUseCase used
     * by the user view model.
     */
    public final javax.inject.Provider<RefreshTokenUseCase> configProvider;
    public final javax.inject.Provider<ProfileEditUseCase> handlerProvider;
    public SyncFactory(javax.inject.Provider<CoroutineDispatchers> dispatcherProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<RefreshTokenUseCase> configProvider, javax.inject.Provider<ProfileEditUseCase> handlerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider =preferencesProvider;
        this.configProvider =configProvider;
        this.handlerProvider =handlerProvider;
    }

    @Override
    public Object get() {
        return new UserViewModel(dispatcherProvider.get(),preferencesProvider.get(),configProvider.get(),handlerProvider.get());
    }

}
