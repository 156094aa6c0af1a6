/*
 * Creates a new ProductUseCase on each get(), giving it the repository the upstream provider
 * returns during that call, so any repository reuse comes from upstream.
 */
package app.product.controller;

import app.product.domain.ProductUseCase;
import app.product.repository.ProductRepository;

import javax.inject.Provider;

public final class ProductListProvider implements Provider<ProductUseCase> {

  public final Provider<ProductRepository> productRepositoryProvider;
  public ProductListProvider(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public ProductUseCase get() {
    return new ProductUseCase(
        productRepositoryProvider.get());
  }
}
