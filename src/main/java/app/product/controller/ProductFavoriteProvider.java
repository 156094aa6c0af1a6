/*
 * Each get() returns a new RelatedUseCase wrapping the repository that the upstream provider
 * yields at that moment, so whether repositories are shared depends entirely on that provider.
 */
package app.product.controller;

import app.product.domain.RelatedUseCase;
import app.product.repository.ProductRepository;

import javax.inject.Provider;

public final class ProductFavoriteProvider  implements Provider<RelatedUseCase> {

  public final Provider<ProductRepository> productRepositoryProvider;
  public ProductFavoriteProvider(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public RelatedUseCase get() {
    return new RelatedUseCase(
        productRepositoryProvider.get());
  }
}
