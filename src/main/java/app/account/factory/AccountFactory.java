package app.account.factory;

import app.dispatch.CoroutineDispatchers;
import app.profile.usecase.TransactionUseCase;

/**
 * Each get() call builds a new TransactionViewModel, passing the dispatchers first and the use
 * case second.
 */
public final class AccountFactory implements c1.a.a {
    public final c1.a.a<CoroutineDispatchers> dispatcherProvider;
    public final c1.a.a<TransactionUseCase>accountProvider;
    public AccountFactory(c1.a.a<CoroutineDispatchers> dispatcherProvider, c1.a.a<TransactionUseCase> accountProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.accountProvider =accountProvider;
    }

    @Override
    public Object get() {
        return new TransactionViewModel(dispatcherProvider.get(),accountProvider.get());
    }

}
