/*
 * Builds a new SearchRepositoryImpl around the SearchService from its provider on each get().
 */
package app.search.data.repository;

import javax.inject.Provider;

import app.search.data.api.SearchService;

public final class ScreenFactoryProvider implements Provider {
    public final Provider<SearchService> screenProvider;

    public ScreenFactoryProvider(Provider<SearchService> screen) {
        screenProvider = screen;
    }

    @Override
    public Object get() {
        return new SearchRepositoryImpl(screenProvider.get());
    }
}
