package app.auth.factory;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.ContinueWatchUseCase;

/**
 * Each get() call builds a new ContinueWatchViewModel, passing the dispatchers first and the use
 * case second.
 */
public final class AuthFactory implements c1.a.a {
    public final c1.a.a<CoroutineDispatchers> dispatcherProvider;
    public final c1.a.a<ContinueWatchUseCase>credentialsProvider;
    public AuthFactory(c1.a.a<CoroutineDispatchers> dispatcherProvider, c1.a.a<ContinueWatchUseCase> credentialsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.credentialsProvider =credentialsProvider;
    }

    @Override
    public Object get() {
        return new ContinueWatchViewModel(dispatcherProvider.get(),credentialsProvider.get());
    }

}
