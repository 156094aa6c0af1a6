/*
 * Creates the Retrofit implementation of DownloadApi. Each get fetches a builder, builds a new
 * Retrofit from it and asks it for the API, so nothing is cached between calls.
 */
package app.download.di.provider;

import app.download.data.api.DownloadApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DownloadServiceProvider implements Provider {
  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public DownloadServiceProvider(Provider<Retrofit.Builder> retrofitBuilderProvider) {

    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DownloadApi get() {
    Retrofit.Builder retrofit = retrofitBuilderProvider.get();
    DownloadApi api = retrofit.build().create(DownloadApi.class);
    return api;
  }

}
