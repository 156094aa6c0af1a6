package app.profile.user;

import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.ProfileEditUseCase;
import app.profile.usecase.RefreshTokenUseCase;

/**
 * Takes the same four inputs in the same order as PreferencesStoreFactory, but each get() builds a
 * new UserViewModel.
 */
public final class SyncFactory implements c1.a.a {
    public final c1.a.a<CoroutineDispatchers> dispatcherProvider;
    public final c1.a.a<SharedPreferences> preferencesProvider;
    public final c1.a.a<RefreshTokenUseCase> configProvider;
    public final c1.a.a<ProfileEditUseCase> handlerProvider;
    public SyncFactory(c1.a.a<CoroutineDispatchers> dispatcherProvider, c1.a.a<SharedPreferences> preferencesProvider, c1.a.a<RefreshTokenUseCase> configProvider, c1.a.a<ProfileEditUseCase> handlerProvider) {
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
