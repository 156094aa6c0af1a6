package app.glide.provider;

import i.d.a.r.f;

/**
 * Each get returns a new f. The one shared provider instance lives in RequestOptionsHolder.
 */
public final class RequestOptionsProvider implements javax.inject.Provider {

    public static final class RequestOptionsHolder {
        public static final RequestOptionsProvider instance = new RequestOptionsProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new f();
    }
}
