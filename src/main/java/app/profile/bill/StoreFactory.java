package app.profile.bill;

import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.BillUseCase;
import app.profile.usecase.RefreshTokenUseCase;

/**
 * Each get() call builds a new BillViewModel, taking one value from each of the four providers.
 */
public final class StoreFactory implements c1.a.a {
    public final c1.a.a<SharedPreferences> preferencesProvider;
    public final c1.a.a<CoroutineDispatchers> dispatcherProvider;
    public final c1.a.a<BillUseCase> settingsProvider;
    public final c1.a.a<RefreshTokenUseCase> configProvider;
    public StoreFactory(c1.a.a<SharedPreferences> preferencesProvider, c1.a.a<CoroutineDispatchers> dispatcherProvider, c1.a.a<BillUseCase> settingsProvider, c1.a.a<RefreshTokenUseCase> configProvider) {
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider =dispatcherProvider;
        this.settingsProvider =settingsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the BillViewModel constructor: preferences, dispatchers, bill
        // use case, refresh-token use case.
        return new BillViewModel(preferencesProvider.get(),dispatcherProvider.get(),settingsProvider.get(),configProvider.get());
    }

}
