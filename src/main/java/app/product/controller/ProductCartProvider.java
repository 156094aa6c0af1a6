/*
 * Builds a new SerialUseCase on each get(), handing it whatever repository the upstream provider
 * returns at that moment, so any sharing of the repository depends on that provider.
 */
package app.product.controller;

import app.product.domain.SerialUseCase;
import app.product.repository.ProductRepository;

import javax.inject.Provider;

public final class ProductCartProvider implements Provider<SerialUseCase> {

  public final Provider<ProductRepository> productRepositoryProvider;
  public ProductCartProvider(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }
  @Override
  public SerialUseCase get() {
    return new SerialUseCase(
        productRepositoryProvider.get());
  }
}
