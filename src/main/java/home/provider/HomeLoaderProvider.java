/*
 * Each get wraps the repository from repositoryProvider in a new HomePageAutoRowListUseCase,
 * keeping nothing between calls.
 */
package home.provider;

import app.homepage.repository.HomePageRepository;

import app.homepage.usecase.HomePageAutoRowListUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class HomeLoaderProvider implements javax.inject.Provider {

    public final javax.inject.Provider<HomePageRepository> repositoryProvider;

    public HomeLoaderProvider(javax.inject.Provider<HomePageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        HomePageRepository repository = repositoryProvider.get();
        // A null repository throws NullPointerException naming homePageRepository, so no use case
        // is ever built over null.
        Intrinsics.checkNotNullParameter(repository, "homePageRepository");
        return new HomePageAutoRowListUseCase(repository);
    }
}
