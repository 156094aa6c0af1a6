package app.product.controller;

import app.product.api.ContentApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() builds a new Retrofit from the supplied builder and creates a new ContentApi.
 */
public final class RetrofitServiceProvider implements Provider<ContentApi> {

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;
  public RetrofitServiceProvider(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }
  @Override
  public ContentApi get() {
    return retrofitBuilderProvider.get().build().create(ContentApi.class);
  }
}
