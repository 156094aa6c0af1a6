/*
 * Builds a FavouriteViewModel on demand from a dispatcher provider and a FavouriteUseCase
 * provider. get() resolves both and constructs a new view model each time it is called.
 */
package app.favourite.ui;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.FavouriteUseCase;

public final class TokenFactory implements javax.inject.Provider {
    public final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;
    /**
     * Supplies the FavouriteUseCase passed as the second constructor argument.
     */
    public final javax.inject.Provider<FavouriteUseCase>tokenProvider;
    public TokenFactory(javax.inject.Provider<CoroutineDispatchers> dispatcherProvider, javax.inject.Provider<FavouriteUseCase> tokenProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.tokenProvider =tokenProvider;
    }

    @Override
    public Object get() {
        return new FavouriteViewModel(dispatcherProvider.get(),tokenProvider.get());
    }

}
