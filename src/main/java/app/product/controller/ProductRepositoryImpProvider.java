package app.product.controller;

import app.data.remote.ProductRepositoryImp;
import app.product.repository.ProductRepository;

import c1.a.a;

/**
 * Hands back the implementation as the ProductRepository interface; each get() defers to the
 * upstream provider.
 */
public final class ProductRepositoryImpProvider implements a<ProductRepository> {


  public final a<ProductRepositoryImp> productRepositoryImpProvider;
  public ProductRepositoryImpProvider(a<ProductRepositoryImp> productRepositoryImpProvider) {
    this.productRepositoryImpProvider = productRepositoryImpProvider;
  }
  @Override
  public ProductRepository get() {
    return productRepositoryImpProvider.get();
  }
}
