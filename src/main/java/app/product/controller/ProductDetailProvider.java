package app.product.controller;

import app.product.domain.PusheUseCase;
import app.product.repository.ProductRepository;

import c1.a.a;

/**
 * Each get() builds a new PusheUseCase over the repository the upstream get() returns then.
 */
public final class ProductDetailProvider  implements a<PusheUseCase> {

  public final a<ProductRepository> productRepositoryProvider;
  public ProductDetailProvider(a<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public PusheUseCase get() {
    return new PusheUseCase(
        productRepositoryProvider.get());
  }
}
