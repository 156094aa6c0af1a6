package home.provider;

import co.selmeno.filmgardi.R;

import i.d.a.j;
import i.d.a.r.f;

import app.homepage.presentation.home.rows.HomeRowAdapter;

import app.homepage.repository.HomePageRepository;

/**
 * Each get builds a HomeRowAdapter after setting placeholder options on the request manager it
 * receives.
 */
public final class HomeAdapterProvider implements javax.inject.Provider {

    public final javax.inject.Provider<j> requestManagerProvider;

    public final javax.inject.Provider<HomePageRepository> repositoryProvider;

    public HomeAdapterProvider(javax.inject.Provider<j> requestManagerProvider, javax.inject.Provider<HomePageRepository> repositoryProvider) {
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
        // i.d.a.r.a, so it is cast to f.
        i.d.a.r.a requestOptions = ((f) new f().n(R.color.placeHolder))
                .h(R.color.placeHolder);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().placeho…rror(R.color.placeHolder)");

        f defaultOptions = (f) requestOptions;
        // q runs under the manager's own monitor, as in RequestManagerProvider, so calls on a
        // shared manager don't interleave.
        synchronized (requestManager) {
            requestManager.q(defaultOptions);
        }
        return new HomeRowAdapter(requestManager, repository);
    }
}
