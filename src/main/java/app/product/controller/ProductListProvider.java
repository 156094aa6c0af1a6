package app.product.controller;

import app.product.domain.ProductUseCase;
import app.product.repository.ProductRepository;

import c1.a.a;

/**
 * Each get() builds a new ProductUseCase over the repository the upstream get() returns then.
 */
public final class ProductListProvider implements a<ProductUseCase> {

  public final a<ProductRepository> productRepositoryProvider;
  public ProductListProvider(a<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public ProductUseCase get() {
    return new ProductUseCase(
        productRepositoryProvider.get());
  }
}
