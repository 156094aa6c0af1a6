package app.product.controller;

import app.product.domain.DortetoUseCase;
import app.product.repository.ProductRepository;

import c1.a.a;

/**
 * Each get() builds a new DortetoUseCase over the repository the upstream get() returns then.
 */
public final class ProductUpdateProvider  implements a<DortetoUseCase> {

  public final a<ProductRepository> productRepositoryProvider;
  public ProductUpdateProvider(a<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public DortetoUseCase get() {
    return new DortetoUseCase(
        productRepositoryProvider.get());
  }
}
