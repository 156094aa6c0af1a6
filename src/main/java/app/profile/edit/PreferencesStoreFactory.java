/*
 * Builds a ProfileEditViewModel on demand from providers of coroutine dispatchers, shared
 * preferences, a RefreshTokenUseCase and a ProfileEditUseCase. The constructor only stores the
 * providers. get() resolves each one and passes the four values, in that order, to a new view
 * model per call.
 */
package app.profile.edit;

import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.ProfileEditUseCase;
import app.profile.usecase.RefreshTokenUseCase;

public final class PreferencesStoreFactory implements javax.inject.Provider {
    public final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;
    public final javax.inject.Provider<SharedPreferences>preferencesProvider;
    /**
     * Supplies the RefreshTokenUseCase, while handlerProvider supplies the ProfileEditUseCase.
     */
    public final javax.inject.Provider<RefreshTokenUseCase>configProvider;
    public final javax.inject.Provider<ProfileEditUseCase>handlerProvider;

    public PreferencesStoreFactory(javax.inject.Provider<CoroutineDispatchers> dispatcherProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<RefreshTokenUseCase> configProvider, javax.inject.Provider<ProfileEditUseCase> handlerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider= preferencesProvider;
        this.configProvider =configProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public Object get() {
        // Each provider is resolved per call, not at construction.
        return new ProfileEditViewModel(dispatcherProvider.get(),preferencesProvider.get(),configProvider.get(),handlerProvider.get());
    }

}
