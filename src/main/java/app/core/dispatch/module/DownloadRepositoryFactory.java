package app.core.dispatch.module;

import app.dispatch.CoroutineDispatchers;
import d1.a.d2.m;
import d1.a.k0;

public final class DownloadRepositoryFactory implements javax.inject.Provider<CoroutineDispatchers> {

    @Override
    public CoroutineDispatchers get() {
        // A new CoroutineDispatchers is built on every call; nothing is kept here.
        return new CoroutineDispatchers(k0.c, m.b);
    }

    /**
     * The instance is created when SingletonHolder is first initialized and shared after that.
     */
    public static final class SingletonHolder {
        public static final DownloadRepositoryFactory instance = new DownloadRepositoryFactory();
    }

}
