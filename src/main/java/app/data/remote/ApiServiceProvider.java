/*
 * Supplies ProductRepositoryImp instances by reading the ContentApi, Client and Gson providers
 * each time get is called. The raw Provider type makes get return Object.
 */
package app.data.remote;

import app.product.api.ContentApi;

import javax.inject.Provider;

import co.selmeno.tools.model.Client;

import com.google.gson.Gson;

public final class ApiServiceProvider implements Provider {
  public final Provider<ContentApi> apiServiceProvider;

  public final Provider<Client> clientProvider;

  public final Provider<Gson> gsonProvider;

  public ApiServiceProvider(Provider<ContentApi> apiServiceProvider, Provider<Client> clientProvider,
      Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    // The three values are fetched in constructor order, API first, then client, then Gson, and a
    // new repository wraps them on every call.
    return new ProductRepositoryImp(apiServiceProvider.get(), clientProvider.get(), gsonProvider.get());
  }
}
