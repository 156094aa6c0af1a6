package app.product.controller;

import app.product.data.api.ProductService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() builds a new Retrofit from the supplied builder and creates a new ProductService.
 */
public final class RetrofitServiceProvider implements Provider<ProductService> {

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;
  public RetrofitServiceProvider(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }
  @Override
  public ProductService get() {
    return retrofitBuilderProvider.get().build().create(ProductService.class);
  }
}
