package app.dispatch.tag;

import app.dispatch.CoroutineDispatchers;
import app.core.dispatch.module.DownloadRepositoryFactory;

/**
 * Both constructors build the same provider from the shared DownloadRepositoryFactory instance.
 */
public final class DownloadRepositoryProvider implements DispatcherTag {
    public c1.a.a<CoroutineDispatchers> downloadProvider;

    public DownloadRepositoryProvider() {
        c1.a.a<CoroutineDispatchers> factory = DownloadRepositoryFactory.SingletonHolder.instance;
        Object uninitialized = z0.b.b.c;
        // Cache the dispatchers after the first lookup
        this.downloadProvider = !(factory instanceof z0.b.b) ? new z0.b.b<>(factory) : factory;
    }

    public DownloadRepositoryProvider(DownloadRepositoryModule module) {
        c1.a.a<CoroutineDispatchers> factory = DownloadRepositoryFactory.SingletonHolder.instance;
        Object uninitialized = z0.b.b.c;
        this.downloadProvider = !(factory instanceof z0.b.b) ? new z0.b.b<>(factory) : factory;
    }

    /**
     * The factory alone builds a new CoroutineDispatchers on each get(); only the wrapper chosen
     * in the constructor can make repeated calls share one.
     */
    public CoroutineDispatchers getDownloadRepository() {
        return downloadProvider.get();
    }
}
