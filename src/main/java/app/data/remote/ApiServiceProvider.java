package app.data.remote;

import app.product.api.ContentApi;

import c1.a.a;

import co.selmeno.tools.model.Client;

import com.google.gson.Gson;

/**
 * Each get() call builds a new ProductRepositoryImp from the ContentApi, Client and Gson
 * suppliers, read in that order.
 */
public final class ApiServiceProvider implements a {
  public final a<ContentApi> apiServiceProvider;

  public final a<Client> clientProvider;

  public final a<Gson> gsonProvider;

  public ApiServiceProvider(a<ContentApi> apiServiceProvider, a<Client> clientProvider,
      a<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    return new ProductRepositoryImp(apiServiceProvider.get(), clientProvider.get(), gsonProvider.get());
  }
}
