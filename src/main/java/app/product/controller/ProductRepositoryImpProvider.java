/*
 * Exposes the ProductRepositoryImp from the upstream provider as a ProductRepository, returning
 * exactly the object that provider's get() gives, so consumers depend only on the interface type.
 */
package app.product.controller;

import app.data.remote.ProductRepositoryImp;
import app.product.repository.ProductRepository;

import javax.inject.Provider;

public final class ProductRepositoryImpProvider implements Provider<ProductRepository> {


  public final Provider<ProductRepositoryImp> productRepositoryImpProvider;
  public ProductRepositoryImpProvider(Provider<ProductRepositoryImp> productRepositoryImpProvider) {
    this.productRepositoryImpProvider = productRepositoryImpProvider;
  }
  @Override
  public ProductRepository get() {
    return productRepositoryImpProvider.get();
  }
}
