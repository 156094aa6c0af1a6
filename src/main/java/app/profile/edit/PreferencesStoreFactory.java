package app.profile.edit;

import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.ProfileEditUseCase;
import app.profile.usecase.RefreshTokenUseCase;

/**
 * Each get() call builds a new ProfileEditViewModel, taking one value from each of the four
 * providers.
 */
public final class PreferencesStoreFactory implements c1.a.a {
    public final c1.a.a<CoroutineDispatchers> dispatcherProvider;
    public final c1.a.a<SharedPreferences>preferencesProvider;
    public final c1.a.a<RefreshTokenUseCase>configProvider;
    public final c1.a.a<ProfileEditUseCase>handlerProvider;

    public PreferencesStoreFactory(c1.a.a<CoroutineDispatchers> dispatcherProvider, c1.a.a<SharedPreferences> preferencesProvider, c1.a.a<RefreshTokenUseCase> configProvider, c1.a.a<ProfileEditUseCase> handlerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider= preferencesProvider;
        this.configProvider =configProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the ProfileEditViewModel constructor: dispatchers,
        // preferences, refresh-token use case, edit use case.
        return new ProfileEditViewModel(dispatcherProvider.get(),preferencesProvider.get(),configProvider.get(),handlerProvider.get());
    }

}
