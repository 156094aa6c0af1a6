/*
 * Builds a fresh PusheUseCase on every get(), passing in the repository fetched from the upstream
 * provider at that call, so repository sharing is up to that provider.
 */
package app.product.controller;

import app.product.domain.PusheUseCase;
import app.product.repository.ProductRepository;

import javax.inject.Provider;

public final class ProductDetailProvider  implements Provider<PusheUseCase> {

  public final Provider<ProductRepository> productRepositoryProvider;
  public ProductDetailProvider(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public PusheUseCase get() {
    return new PusheUseCase(
        productRepositoryProvider.get());
  }
}
