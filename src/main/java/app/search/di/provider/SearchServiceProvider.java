/*
 * Turns a Retrofit builder into the SearchService API. get takes a builder from the wrapped
 * provider, builds a Retrofit, and has Retrofit create the interface implementation.
 */
package app.search.di.provider;

import app.search.data.api.SearchService;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class SearchServiceProvider implements Provider<SearchService> {
  public final Provider<Retrofit.Builder> retrofit;

  public SearchServiceProvider(Provider<Retrofit.Builder> retrofit) {
    this.retrofit = retrofit;
  }

  @Override
  public SearchService get() {
    Retrofit.Builder retrofit1 = retrofit.get();
    Intrinsics.checkNotNullParameter(retrofit1, "retrofit");
    // build() runs on every get, so each call makes a new Retrofit and service. A null builder has
    // already thrown on the line above.
    SearchService service = retrofit1.build().create(SearchService.class);
    Intrinsics.checkNotNullExpressionValue(
        service, "retrofit.build().create(SearchService::class.java)");
    return service;
  }
}
