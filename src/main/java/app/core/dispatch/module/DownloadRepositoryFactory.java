/*
 * Builds a new CoroutineDispatchers pairing the IO dispatcher with the Main dispatcher on every
 * get(); SingletonHolder keeps one shared factory object for callers.
 */
package app.core.dispatch.module;

import app.dispatch.CoroutineDispatchers;
import kotlinx.coroutines.Dispatchers;

public final class DownloadRepositoryFactory implements javax.inject.Provider<CoroutineDispatchers> {

    @Override
    public CoroutineDispatchers get() {
        return new CoroutineDispatchers(Dispatchers.getIO(), Dispatchers.getMain());
    }

    public static final class SingletonHolder {
        public static final DownloadRepositoryFactory instance = new DownloadRepositoryFactory();
    }

}
