package home.provider;

import app.homepage.repository.HomePageRepository;

import app.homepage.usecase.HomePageStructureUseCase;

import o0.z.c.j;

/**
 * Each get builds a new HomePageStructureUseCase from the repository its provider returns at that
 * moment.
 */
public final class HomeStateProvider implements c1.a.a {

    public final c1.a.a<HomePageRepository> repositoryProvider;

    public HomeStateProvider(c1.a.a<HomePageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // c1.a.a
    public Object get() {
        HomePageRepository repository = repositoryProvider.get();
        j.e(repository, "homePageRepository");
        return new HomePageStructureUseCase(repository);
    }
}
