package app.product.controller;

import app.product.domain.SerialUseCase;
import app.product.repository.ProductRepository;

import c1.a.a;

/**
 * Each get() builds a new SerialUseCase over the repository the upstream get() returns then.
 */
public final class ProductCartProvider implements a<SerialUseCase> {

  public final a<ProductRepository> productRepositoryProvider;
  public ProductCartProvider(a<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public SerialUseCase get() {
    return new SerialUseCase(
        productRepositoryProvider.get());
  }
}
