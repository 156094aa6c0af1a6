/*
 * Each get returns a new StructureRowUseCase built on the HomePageRepository that
 * repositoryProvider yields; the provider keeps no state beyond that reference.
 */
package app.homepage.usecase;

import app.homepage.repository.HomePageRepository;

public final class SeriesUseCaseProvider implements javax.inject.Provider {
    public final javax.inject.Provider<HomePageRepository> repositoryProvider;

    public SeriesUseCaseProvider(javax.inject.Provider<HomePageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        HomePageRepository repository = repositoryProvider.get();
        return new StructureRowUseCase(repository);
    }
}
