package app.product.controller;

import app.product.domain.DortetoUseCase;
import app.product.repository.ProductRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new DortetoUseCase over the repository the upstream get() returns then.
 */
public final class ProductUpdateProvider  implements Provider<DortetoUseCase> {

  public final Provider<ProductRepository> productRepositoryProvider;
  public ProductUpdateProvider(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public DortetoUseCase get() {
    return new DortetoUseCase(
        productRepositoryProvider.get());
  }
}
