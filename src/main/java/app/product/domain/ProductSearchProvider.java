/*
 * Each get() creates a new BalootUseCase over the repository the upstream provider returns at that
 * moment, so repository reuse depends on that provider.
 */
package app.product.domain;

import app.product.repository.ProductRepository;

import javax.inject.Provider;

public final class ProductSearchProvider implements Provider<BalootUseCase> {

  public final Provider<ProductRepository> productRepositoryProvider;

  public ProductSearchProvider( Provider<ProductRepository> productRepositoryProvider) {

    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public BalootUseCase get() {
    return new BalootUseCase(productRepositoryProvider.get());
  }
}
