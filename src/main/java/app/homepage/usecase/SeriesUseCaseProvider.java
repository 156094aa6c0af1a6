package app.homepage.usecase;

import app.homepage.repository.HomePageRepository;

/**
 * Each get yields a new StructureRowUseCase built on the repository its provider returns.
 */
public final class SeriesUseCaseProvider implements c1.a.a {
    public final c1.a.a<HomePageRepository> repositoryProvider;

    public SeriesUseCaseProvider(c1.a.a<HomePageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // c1.a.a
    public Object get() {
        HomePageRepository repository = repositoryProvider.get();
        return new StructureRowUseCase(repository);
    }
}
