package home.provider;

import app.home.factory.HomePageRepositoryImp;

import o0.z.c.j;

/**
 * Returns the HomePageRepositoryImp from its provider unchanged. No wrapping or new instance is
 * made here.
 */
public final class HomeRepositoryImpProvider implements c1.a.a {

    public final c1.a.a<HomePageRepositoryImp> repositoryImpProvider;

    public HomeRepositoryImpProvider(c1.a.a<HomePageRepositoryImp> repositoryImpProvider) {
        this.repositoryImpProvider = repositoryImpProvider;
    }

    @Override // c1.a.a
    public Object get() {
        HomePageRepositoryImp repositoryImp = repositoryImpProvider.get();
        j.e(repositoryImp, "homePageRepositoryImp");
        return repositoryImp;
    }
}
