/*
 * Exposes the HomePageRepositoryImp from repositoryImpProvider unchanged after a null check; it
 * creates nothing, so sharing follows the wrapped provider.
 */
package home.provider;

import app.home.factory.HomePageRepositoryImp;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRepositoryImpProvider implements javax.inject.Provider {

    public final javax.inject.Provider<HomePageRepositoryImp> repositoryImpProvider;

    public HomeRepositoryImpProvider(javax.inject.Provider<HomePageRepositoryImp> repositoryImpProvider) {
        this.repositoryImpProvider = repositoryImpProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        HomePageRepositoryImp repositoryImp = repositoryImpProvider.get();
        // Throws NullPointerException naming homePageRepositoryImp when the wrapped provider
        // yields null.
        Intrinsics.checkNotNullParameter(repositoryImp, "homePageRepositoryImp");
        return repositoryImp;
    }
}
