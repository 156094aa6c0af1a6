package app.product.controller;

import app.product.data.api.ProductService;

import c1.a.a;

import retrofit2.Retrofit;

/**
 * Each get() builds a new Retrofit from the supplied builder and creates a new ProductService.
 */
public final class RetrofitServiceProvider implements a<ProductService> {

  public final a<Retrofit.Builder> retrofitBuilderProvider;
  public RetrofitServiceProvider(a<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }
  @Override
  public ProductService get() {
    return retrofitBuilderProvider.get().build().create(ProductService.class);
  }
}
