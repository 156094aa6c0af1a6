/*
 * Supplies ActorViewModel instances to dependency injection by reading two other providers when
 * asked. The class implements the raw Provider type, so get returns Object and the caller must
 * cast the result.
 */
package app.actor.presenter;

import app.dispatch.CoroutineDispatchers;
import app.product.domain.ActorUseCase;

import javax.inject.Provider;

public final class RepositoryFactoryProvider implements Provider {
  public final Provider<CoroutineDispatchers> appConfigProvider;

  public final Provider<ActorUseCase> downloadRepositoryProvider;

  public RepositoryFactoryProvider(Provider<CoroutineDispatchers> appConfigProvider,
      Provider<ActorUseCase> downloadRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new ActorViewModel; whether its two arguments are shared between calls
    // depends on the providers passed in.
    return new ActorViewModel(appConfigProvider.get(), downloadRepositoryProvider.get());
  }
}
