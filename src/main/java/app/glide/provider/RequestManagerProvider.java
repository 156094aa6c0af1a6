package app.glide.provider;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each get fetches the context and options anew, then sets the options on the manager that
 * Glide.with returns for that context.
 */
public final class RequestManagerProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<RequestOptions> requestOptionsProvider;

    public RequestManagerProvider(javax.inject.Provider<Context> contextProvider,
                                  javax.inject.Provider<RequestOptions> requestOptionsProvider) {
        this.contextProvider = contextProvider;
        this.requestOptionsProvider = requestOptionsProvider;
    }

    // javax.inject.Provider
    @Override
    public Object get() {
        Context context = contextProvider.get();
        RequestOptions requestOptions = requestOptionsProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestOptions, "requestOptions");
        RequestManager requestManager = Glide.with(context);
        // setDefaultRequestOptions runs while holding the manager's monitor. The adapter providers
        // lock the same object before their own call.
        synchronized (requestManager) {
            requestManager.setDefaultRequestOptions(requestOptions);
        }
        Intrinsics.checkNotNullExpressionValue(requestManager, "Glide.with(context).setD…stOptions(requestOptions)");
        return requestManager;
    }
}
