/*
 * Follows the same steps as the home row adapter provider but ends in a KidsRowAdapter. Each get
 * fetches a RequestManager and a HomePageRepository and checks both for null. It then adds the
 * placeHolder color as the placeholder and error defaults on the manager and builds a new adapter.
 * The defaults persist on that manager after get returns.
 */
package home.provider;

import co.selmeno.filmgardi.R;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.homepage.repository.HomePageRepository;

import app.kids.adapter.KidsRowAdapter;

public final class HomeListAdapterProvider implements javax.inject.Provider {

    public final javax.inject.Provider<RequestManager> requestManagerProvider;

    public final javax.inject.Provider<HomePageRepository> repositoryProvider;

    public HomeListAdapterProvider(javax.inject.Provider<RequestManager> requestManagerProvider, javax.inject.Provider<HomePageRepository> repositoryProvider) {
        this.requestManagerProvider = requestManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        RequestManager requestManager = requestManagerProvider.get();
        HomePageRepository repository = repositoryProvider.get();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");

        // The same placeHolder color resource is the placeholder and the error image.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.placeHolder)
                .error(R.color.placeHolder);

        // Checks only that the chained builder did not return null; the message is the source
        // expression it came from.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().placeho…rror(R.color.placeHolder)");

        RequestOptions defaultOptions = requestOptions;
        // The defaults are applied while holding the manager's monitor, matching the other callers that lock
        // the same instance.
        synchronized (requestManager) {
            // Because the options go onto the manager rather than into the adapter, every adapter
            // sharing that manager picks them up for its later loads, including adapters built
            // earlier.
            requestManager.applyDefaultRequestOptions(defaultOptions);
        }

        return new KidsRowAdapter(requestManager, repository);
    }
}
