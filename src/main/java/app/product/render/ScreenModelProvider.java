package app.product.render;

import app.dispatch.CoroutineDispatchers;
import app.product.domain.BalootUseCase;
import app.product.domain.GishehUseCase;
import app.product.domain.ProductUseCase;
import app.product.domain.PusheUseCase;
import app.product.domain.RelatedUseCase;
import app.product.domain.SerialUseCase;
import app.product.domain.DortetoUseCase;

import c1.a.a;

/**
 * Builds a ProductViewModel from eight suppliers. Nothing is cached, so every get() call returns a
 * new view model.
 */
public final class ScreenModelProvider implements a {
  public final a<CoroutineDispatchers> appConfigProvider;

  public final a<ProductUseCase> movieRepositoryProvider;

  public final a<DortetoUseCase> seasonRepositoryProvider;

  public final a<PusheUseCase> productRepositoryProvider;

  public final a<GishehUseCase> favoriteRepositoryProvider;

  public final a<SerialUseCase> searchRepositoryProvider;

  public final a<RelatedUseCase> historyRepositoryProvider;

  public final a<BalootUseCase> cacheRepositoryProvider;

  public ScreenModelProvider(a<CoroutineDispatchers> appConfigProvider,
      a<ProductUseCase> movieRepositoryProvider, a<DortetoUseCase> seasonRepositoryProvider,
      a<PusheUseCase> productRepositoryProvider, a<GishehUseCase> favoriteRepositoryProvider,
      a<SerialUseCase> searchRepositoryProvider, a<RelatedUseCase> historyRepositoryProvider,
      a<BalootUseCase> cacheRepositoryProvider) {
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
    // Java evaluates arguments left to right, so the suppliers' get() methods run in field order.
    // All eight types differ, so a swapped argument fails to compile instead of wiring in the
    // wrong use case.
    return new ProductViewModel(appConfigProvider.get(), movieRepositoryProvider.get(), seasonRepositoryProvider.get(), productRepositoryProvider.get(), favoriteRepositoryProvider.get(), searchRepositoryProvider.get(), historyRepositoryProvider.get(), cacheRepositoryProvider.get());
  }
}
