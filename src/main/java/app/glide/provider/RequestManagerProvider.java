package app.glide.provider;

import android.content.Context;

import i.d.a.r.f;

import o0.z.c.j;

/**
 * Each get fetches the context and options anew, then sets the options on the manager that
 * i.d.a.b.d returns for that context.
 */
public final class RequestManagerProvider implements c1.a.a {
    public final c1.a.a<Context> contextProvider;

    public final c1.a.a<f> requestOptionsProvider;

    public RequestManagerProvider(c1.a.a<Context> contextProvider,
                                  c1.a.a<f> requestOptionsProvider) {
        this.contextProvider = contextProvider;
        this.requestOptionsProvider = requestOptionsProvider;
    }

    // c1.a.a
    @Override
    public Object get() {
        Context context = contextProvider.get();
        f requestOptions = requestOptionsProvider.get();
        j.e(context, "context");
        j.e(requestOptions, "requestOptions");
        i.d.a.j requestManager = i.d.a.b.d(context);
        // q runs while holding the manager's monitor. The adapter providers lock the same object
        // before their own q call.
        synchronized (requestManager) {
            requestManager.q(requestOptions);
        }
        j.d(requestManager, "Glide.with(context).setD…stOptions(requestOptions)");
        return requestManager;
    }
}
