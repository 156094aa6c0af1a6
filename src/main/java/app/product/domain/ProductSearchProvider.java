package app.product.domain;

import app.product.repository.ProductRepository;

import c1.a.a;

/**
 * Each get() builds a new BalootUseCase from the current upstream repository.
 */
public final class ProductSearchProvider implements a<BalootUseCase> {

  public final a<ProductRepository> productRepositoryProvider;

  public ProductSearchProvider( a<ProductRepository> productRepositoryProvider) {

    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public BalootUseCase get() {
    return new BalootUseCase(productRepositoryProvider.get());
  }
}
