package app.favourite.ui;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.FavouriteUseCase;

/**
 * Each get() call builds a new FavouriteViewModel, passing the dispatchers first and the use case
 * second.
 */
public final class TokenFactory implements c1.a.a {
    public final c1.a.a<CoroutineDispatchers> dispatcherProvider;
    public final c1.a.a<FavouriteUseCase>tokenProvider;
    public TokenFactory(c1.a.a<CoroutineDispatchers> dispatcherProvider, c1.a.a<FavouriteUseCase> tokenProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.tokenProvider =tokenProvider;
    }

    @Override
    public Object get() {
        return new FavouriteViewModel(dispatcherProvider.get(),tokenProvider.get());
    }

}
