/*
 * Each get asks repositoryProvider for a HomePageRepository and returns a new
 * ExclusiveOfferListUseCase over it; whether the repository is shared depends on that provider.
 */
package app.homepage.usecase;

import app.homepage.repository.HomePageRepository;

public final class GenreUseCaseProvider implements javax.inject.Provider {

    public final javax.inject.Provider<HomePageRepository> repositoryProvider;

    public GenreUseCaseProvider(javax.inject.Provider<HomePageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        HomePageRepository repository = repositoryProvider.get();
        return new ExclusiveOfferListUseCase(repository);
    }
}
