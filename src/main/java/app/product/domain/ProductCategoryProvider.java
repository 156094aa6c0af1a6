package app.product.domain;

import app.product.repository.ProductRepository;

import c1.a.a;

/**
 * Each get() builds a new GishehUseCase from the current upstream repository.
 */
public final class ProductCategoryProvider implements a<GishehUseCase> {

  public final a<ProductRepository> productRepositoryProvider;

  public ProductCategoryProvider( a<ProductRepository> productRepositoryProvider) {

    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public GishehUseCase get() {
    return new GishehUseCase(productRepositoryProvider.get());
  }
}
