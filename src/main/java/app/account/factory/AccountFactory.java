/*
 * Builds a TransactionViewModel on demand. get() asks the dispatcher provider and the
 * TransactionUseCase provider for one value each and passes both to a new view model, so every
 * call yields a fresh instance.
 */
package app.account.factory;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.TransactionUseCase;

public final class AccountFactory implements javax.inject.Provider {
    public final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;
    /**
     * Despite its name, supplies the TransactionUseCase.
     */
    public final javax.inject.Provider<TransactionUseCase>accountProvider;
    public AccountFactory(javax.inject.Provider<CoroutineDispatchers> dispatcherProvider, javax.inject.Provider<TransactionUseCase> accountProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.accountProvider =accountProvider;
    }

    @Override
    public Object get() {
        return new TransactionViewModel(dispatcherProvider.get(),accountProvider.get());
    }

}
