package app.glide.provider;

import android.content.Context;

import i.d.a.r.f;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each get fetches the context and options anew, then sets the options on the manager that
 * i.d.a.b.d returns for that context.
 */
public final class RequestManagerProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<f> requestOptionsProvider;

    public RequestManagerProvider(javax.inject.Provider<Context> contextProvider,
                                  javax.inject.Provider<f> requestOptionsProvider) {
        this.contextProvider = contextProvider;
        this.requestOptionsProvider = requestOptionsProvider;
    }

    // javax.inject.Provider
    @Override
    public Object get() {
        Context context = contextProvider.get();
        f requestOptions = requestOptionsProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestOptions, "requestOptions");
        i.d.a.j requestManager = i.d.a.b.d(context);
        // q runs while holding the manager's monitor. The adapter providers lock the same object
        // before their own q call.
        synchronized (requestManager) {
            requestManager.q(requestOptions);
        }
        Intrinsics.checkNotNullExpressionValue(requestManager, "Glide.with(context).setD…stOptions(requestOptions)");
        return requestManager;
    }
}
