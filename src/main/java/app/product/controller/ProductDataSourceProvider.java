/*
 * Each get() creates a new ActorUseCase over the repository the upstream provider returns right
 * then, so whether use cases share one repository is decided upstream.
 */
package app.product.controller;

import app.product.domain.ActorUseCase;
import app.product.repository.ProductRepository;

import javax.inject.Provider;

public final class ProductDataSourceProvider implements Provider<ActorUseCase> {

  public final Provider<ProductRepository> productRepositoryProvider;
  public ProductDataSourceProvider(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public ActorUseCase get() {
    return new ActorUseCase(
        productRepositoryProvider.get());
  }
}
