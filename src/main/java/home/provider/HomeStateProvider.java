/*
 * Each get builds a new HomePageStructureUseCase on the repository from repositoryProvider, after
 * checking that repository for null.
 */
package home.provider;

import app.homepage.repository.HomePageRepository;

import app.homepage.usecase.HomePageStructureUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStateProvider implements javax.inject.Provider {

    public final javax.inject.Provider<HomePageRepository> repositoryProvider;

    public HomeStateProvider(javax.inject.Provider<HomePageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        HomePageRepository repository = repositoryProvider.get();
        // Null raises NullPointerException with the name homePageRepository; the use case
        // constructor is not reached.
        Intrinsics.checkNotNullParameter(repository, "homePageRepository");
        return new HomePageStructureUseCase(repository);
    }
}
