package app.product.controller;

import app.product.domain.RelatedUseCase;
import app.product.repository.ProductRepository;

import c1.a.a;

/**
 * Each get() builds a new RelatedUseCase over the repository the upstream get() returns then.
 */
public final class ProductFavoriteProvider  implements a<RelatedUseCase> {

  public final a<ProductRepository> productRepositoryProvider;
  public ProductFavoriteProvider(a<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public RelatedUseCase get() {
    return new RelatedUseCase(
        productRepositoryProvider.get());
  }
}
