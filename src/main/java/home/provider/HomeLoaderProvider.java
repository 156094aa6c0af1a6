package home.provider;

import app.homepage.repository.HomePageRepository;

import app.homepage.usecase.HomePageAutoRowListUseCase;

import o0.z.c.j;

/**
 * Each get builds a new HomePageAutoRowListUseCase, and the repository provider is queried again
 * every time.
 */
public final class HomeLoaderProvider implements c1.a.a {

    public final c1.a.a<HomePageRepository> repositoryProvider;

    public HomeLoaderProvider(c1.a.a<HomePageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // c1.a.a
    public Object get() {
        HomePageRepository repository = repositoryProvider.get();
        j.e(repository, "homePageRepository");
        return new HomePageAutoRowListUseCase(repository);
    }
}
