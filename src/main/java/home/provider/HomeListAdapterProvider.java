package home.provider;

import co.selmeno.filmgardi.R;

import i.d.a.j;
import i.d.a.r.f;

import app.homepage.repository.HomePageRepository;

import app.kids.adapter.KidsRowAdapter;

/**
 * Each get yields a KidsRowAdapter. The placeholder setup on the request manager is the same as in
 * HomeAdapterProvider.
 */
public final class HomeListAdapterProvider implements c1.a.a {

    public final c1.a.a<j> requestManagerProvider;

    public final c1.a.a<HomePageRepository> repositoryProvider;

    public HomeListAdapterProvider(c1.a.a<j> requestManagerProvider, c1.a.a<HomePageRepository> repositoryProvider) {
        this.requestManagerProvider = requestManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // c1.a.a
    public Object get() {
        j requestManager = requestManagerProvider.get();
        HomePageRepository repository = repositoryProvider.get();

        o0.z.c.j.e(requestManager, "requestManager");
        o0.z.c.j.e(repository, "repository");

        // The same placeHolder color resource is passed to both n and h. The chain returns
        // i.d.a.r.a, hence the cast to f.
        i.d.a.r.a requestOptions = ((f) new f().n(R.color.placeHolder))
                .h(R.color.placeHolder);

        o0.z.c.j.d(requestOptions, "RequestOptions().placeho…rror(R.color.placeHolder)");

        f defaultOptions = (f) requestOptions;
        // q is called while holding the manager's monitor, matching the other callers that lock
        // the same instance.
        synchronized (requestManager) {
            requestManager.q(defaultOptions);
        }

        return new KidsRowAdapter(requestManager, repository);
    }
}
