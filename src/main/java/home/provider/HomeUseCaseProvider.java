package home.provider;

import app.homepage.repository.HomePageRepository;

import app.homepage.usecase.ContinueWatchingListUseCase;

import o0.z.c.j;

/**
 * Each get builds a new ContinueWatchingListUseCase from whatever repository the injected provider
 * returns at that moment.
 */
public final class HomeUseCaseProvider implements c1.a.a {

    public final c1.a.a<HomePageRepository> repositoryProvider;

    public HomeUseCaseProvider(c1.a.a<HomePageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // c1.a.a
    public Object get() {
        HomePageRepository repository = repositoryProvider.get();
        j.e(repository, "homePageRepository");
        return new ContinueWatchingListUseCase(repository);
    }
}
