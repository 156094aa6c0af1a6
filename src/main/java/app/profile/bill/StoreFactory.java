/*
 * Builds a BillViewModel on demand from four injected providers: shared preferences, coroutine
 * dispatchers, a BillUseCase and a RefreshTokenUseCase. The constructor only stores the providers,
 * and get() resolves them, making a new view model on each call.
 */
package app.profile.bill;

import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.BillUseCase;
import app.profile.usecase.RefreshTokenUseCase;

public final class StoreFactory implements javax.inject.Provider {
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;
    public final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;
    /**
     * Supplies the BillUseCase, while configProvider below supplies the RefreshTokenUseCase.
     */
    public final javax.inject.Provider<BillUseCase> settingsProvider;
    public final javax.inject.Provider<RefreshTokenUseCase> configProvider;
    public StoreFactory(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<CoroutineDispatchers> dispatcherProvider, javax.inject.Provider<BillUseCase> settingsProvider, javax.inject.Provider<RefreshTokenUseCase> configProvider) {
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider =dispatcherProvider;
        this.settingsProvider =settingsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // Providers are resolved here rather than in the constructor, so each call receives
        // whatever the providers hand out at that moment.
        return new BillViewModel(preferencesProvider.get(),dispatcherProvider.get(),settingsProvider.get(),configProvider.get());
    }

}
