package app.product.controller;

import app.product.domain.ActorUseCase;
import app.product.repository.ProductRepository;

import c1.a.a;

/**
 * Each get() makes a new ActorUseCase over the repository the upstream get() returns then.
 */
public final class ProductDataSourceProvider implements a<ActorUseCase> {

  public final a<ProductRepository> productRepositoryProvider;
  public ProductDataSourceProvider(a<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public ActorUseCase get() {
    return new ActorUseCase(
        productRepositoryProvider.get());
  }
}
