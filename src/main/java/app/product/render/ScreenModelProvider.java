/*
 * Supplies ProductViewModel instances built from a dispatchers provider and seven use-case
 * providers. The raw Provider type means get returns Object, to be cast by the caller.
 */
package app.product.render;

import app.dispatch.CoroutineDispatchers;
import app.product.domain.BalootUseCase;
import app.product.domain.GishehUseCase;
import app.product.domain.ProductUseCase;
import app.product.domain.PusheUseCase;
import app.product.domain.RelatedUseCase;
import app.product.domain.SerialUseCase;
import app.product.domain.DortetoUseCase;

import javax.inject.Provider;

public final class ScreenModelProvider implements Provider {
  public final Provider<CoroutineDispatchers> appConfigProvider;

  public final Provider<ProductUseCase> movieRepositoryProvider;

  public final Provider<DortetoUseCase> seasonRepositoryProvider;

  public final Provider<PusheUseCase> productRepositoryProvider;

  public final Provider<GishehUseCase> favoriteRepositoryProvider;

  public final Provider<SerialUseCase> searchRepositoryProvider;

  public final Provider<RelatedUseCase> historyRepositoryProvider;

  public final Provider<BalootUseCase> cacheRepositoryProvider;

  /**
   * Only stores the eight providers; none of them is called until get runs.
   */
  public ScreenModelProvider(Provider<CoroutineDispatchers> appConfigProvider,
      Provider<ProductUseCase> movieRepositoryProvider, Provider<DortetoUseCase> seasonRepositoryProvider,
      Provider<PusheUseCase> productRepositoryProvider, Provider<GishehUseCase> favoriteRepositoryProvider,
      Provider<SerialUseCase> searchRepositoryProvider, Provider<RelatedUseCase> historyRepositoryProvider,
      Provider<BalootUseCase> cacheRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.movieRepositoryProvider = movieRepositoryProvider;
    this.seasonRepositoryProvider = seasonRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public Object get() {
    // Arguments reach ProductViewModel in this order: dispatchers, then the ProductUseCase,
    // DortetoUseCase, PusheUseCase, GishehUseCase, SerialUseCase, RelatedUseCase and BalootUseCase
    // values. Each call makes a new view model, and whether the use cases are shared depends on
    // their providers.
    return new ProductViewModel(appConfigProvider.get(), movieRepositoryProvider.get(), seasonRepositoryProvider.get(), productRepositoryProvider.get(), favoriteRepositoryProvider.get(), searchRepositoryProvider.get(), historyRepositoryProvider.get(), cacheRepositoryProvider.get());
  }
}
