/*
 * Builds a new GishehUseCase on each get(), passing in the repository the upstream provider
 * returns at that call, so repository sharing is decided upstream.
 */
package app.product.domain;

import app.product.repository.ProductRepository;

import javax.inject.Provider;

public final class ProductCategoryProvider implements Provider<GishehUseCase> {

  public final Provider<ProductRepository> productRepositoryProvider;

  public ProductCategoryProvider( Provider<ProductRepository> productRepositoryProvider) {

    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public GishehUseCase get() {
    return new GishehUseCase(productRepositoryProvider.get());
  }
}
