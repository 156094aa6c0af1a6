/*
 * Each get returns a new ContinueWatchingListUseCase over the HomePageRepository that
 * repositoryProvider gives; no instance is kept between calls.
 */
package home.provider;

import app.homepage.repository.HomePageRepository;

import app.homepage.usecase.ContinueWatchingListUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class HomeUseCaseProvider implements javax.inject.Provider {

    public final javax.inject.Provider<HomePageRepository> repositoryProvider;

    public HomeUseCaseProvider(javax.inject.Provider<HomePageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        HomePageRepository repository = repositoryProvider.get();
        // If the repository is null, NullPointerException naming homePageRepository is thrown
        // before construction.
        Intrinsics.checkNotNullParameter(repository, "homePageRepository");
        return new ContinueWatchingListUseCase(repository);
    }
}
