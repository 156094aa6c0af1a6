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
public final class HomeListAdapterProvider implements javax.inject.Provider {

    public final javax.inject.Provider<j> requestManagerProvider;

    public final javax.inject.Provider<HomePageRepository> repositoryProvider;

    public HomeListAdapterProvider(javax.inject.Provider<j> requestManagerProvider, javax.inject.Provider<HomePageRepository> repositoryProvider) {
        this.requestManagerProvider = requestManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        j requestManager = requestManagerProvider.get();
        HomePageRepository repository = repositoryProvider.get();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");

        // The same placeHolder color resource is passed to both n and h. The chain returns
        // i.d.a.r.a, hence the cast to f.
        i.d.a.r.a requestOptions = ((f) new f().n(R.color.placeHolder))
                .h(R.color.placeHolder);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().placeho…rror(R.color.placeHolder)");

        f defaultOptions = (f) requestOptions;
        // q is called while holding the manager's monitor, matching the other callers that lock
        // the same instance.
        synchronized (requestManager) {
            requestManager.q(defaultOptions);
        }

        return new KidsRowAdapter(requestManager, repository);
    }
}
