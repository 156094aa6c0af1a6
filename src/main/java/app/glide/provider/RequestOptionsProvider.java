package app.glide.provider;

import com.bumptech.glide.request.RequestOptions;

/**
 * Each get returns new RequestOptions. The one shared provider instance lives in RequestOptionsHolder.
 */
public final class RequestOptionsProvider implements javax.inject.Provider {

    public static final class RequestOptionsHolder {
        public static final RequestOptionsProvider instance = new RequestOptionsProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new RequestOptions();
    }
}
