/*
 * Hands out one CoroutineDispatchers object pairing the IO and Main dispatchers. Either
 * constructor wraps the shared factory in DoubleCheck, so the first getDownloadRepository() call
 * on a provider builds the dispatchers and later calls on that same provider return the same
 * object.
 */
package app.dispatch.tag;

import app.dispatch.CoroutineDispatchers;
import app.core.dispatch.module.DownloadRepositoryFactory;

public final class DownloadRepositoryProvider implements DispatcherTag {
    public javax.inject.Provider<CoroutineDispatchers> downloadProvider;

    public DownloadRepositoryProvider() {
        javax.inject.Provider<CoroutineDispatchers> factory = DownloadRepositoryFactory.SingletonHolder.instance;
        // Cache the dispatchers after the first lookup
        this.downloadProvider = !(factory instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(factory) : factory;
    }

    public DownloadRepositoryProvider(DownloadRepositoryModule module) {
        javax.inject.Provider<CoroutineDispatchers> factory = DownloadRepositoryFactory.SingletonHolder.instance;
        // The instanceof test keeps a provider that already caches from being wrapped a second
        // time.
        this.downloadProvider = !(factory instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(factory) : factory;
    }

    public CoroutineDispatchers getDownloadRepository() {
        return downloadProvider.get();
    }
}
