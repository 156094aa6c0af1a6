/*
 * Each get takes a RequestManager and a HomePageRepository, applies placeholder and error defaults
 * to that manager, then returns a new HomeRowAdapter over both. When the manager comes from a
 * cached provider, as in GlideComponent, the defaults stay on the shared manager. They then affect
 * every later load made through it.
 */
package home.provider;

import co.selmeno.filmgardi.R;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.homepage.presentation.home.rows.HomeRowAdapter;

import app.homepage.repository.HomePageRepository;

public final class HomeAdapterProvider implements javax.inject.Provider {

    public final javax.inject.Provider<RequestManager> requestManagerProvider;

    public final javax.inject.Provider<HomePageRepository> repositoryProvider;

    public HomeAdapterProvider(javax.inject.Provider<RequestManager> requestManagerProvider, javax.inject.Provider<HomePageRepository> repositoryProvider) {
        this.requestManagerProvider = requestManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        RequestManager requestManager = requestManagerProvider.get();
        HomePageRepository repository = repositoryProvider.get();

        // A null from either provider throws NullPointerException naming the parameter, before the
        // manager is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");

        // The same placeHolder color resource is the placeholder and the error image.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.placeHolder)
                .error(R.color.placeHolder);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().placeho…rror(R.color.placeHolder)");

        RequestOptions defaultOptions = requestOptions;
        // The defaults are applied under the manager's own monitor, as in RequestManagerProvider, so calls on a
        // shared manager don't interleave.
        synchronized (requestManager) {
            // applyDefaultRequestOptions merges these options into the manager's current defaults
            // instead of replacing them, so options set earlier, such as those from
            // RequestManagerProvider, remain where not overridden.
            requestManager.applyDefaultRequestOptions(defaultOptions);
        }
        return new HomeRowAdapter(requestManager, repository);
    }
}
