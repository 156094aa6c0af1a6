package app.actor.presenter;

import app.dispatch.CoroutineDispatchers;
import app.product.domain.ActorUseCase;

import c1.a.a;

/**
 * Each get() call creates a new ActorViewModel from a CoroutineDispatchers supplier and an
 * ActorUseCase supplier.
 */
public final class RepositoryFactoryProvider implements a {
  public final a<CoroutineDispatchers> appConfigProvider;

  public final a<ActorUseCase> downloadRepositoryProvider;

  public RepositoryFactoryProvider(a<CoroutineDispatchers> appConfigProvider,
      a<ActorUseCase> downloadRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public Object get() {
    // The dispatchers are read before the use case, matching ActorViewModel's argument order.
    return new ActorViewModel(appConfigProvider.get(), downloadRepositoryProvider.get());
  }
}
