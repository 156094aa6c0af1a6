/*
 * Builds a ContinueWatchViewModel on demand. get() resolves the dispatcher provider and the
 * ContinueWatchUseCase provider and hands both values to a new view model on every call.
 */
package app.auth.factory;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.ContinueWatchUseCase;

public final class AuthFactory implements javax.inject.Provider {
    public final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;
    /**
     * Supplies the ContinueWatchUseCase handed to the view model as its second argument.
     */
    public final javax.inject.Provider<ContinueWatchUseCase>credentialsProvider;
    public AuthFactory(javax.inject.Provider<CoroutineDispatchers> dispatcherProvider, javax.inject.Provider<ContinueWatchUseCase> credentialsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.credentialsProvider =credentialsProvider;
    }

    @Override
    public Object get() {
        return new ContinueWatchViewModel(dispatcherProvider.get(),credentialsProvider.get());
    }

}
