/*
 * Builds a WelcomeRepositoryImp from a welcome service and a client, taking each from its provider
 * on every get. WelcomeComponent wires this factory between the service and client providers and
 * the repository binding.
 */
package app.welcome.data;

import co.selmeno.tools.model.Client;

import app.welcome.service.WelcomeService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeRepositoryFactory implements Provider<WelcomeRepositoryImp> {
  public final Provider<WelcomeService> repositoryProvider;

  public final Provider<Client> clientProvider;

  public WelcomeRepositoryFactory(Provider<WelcomeService> repositoryProvider,
      Provider<Client> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public WelcomeRepositoryImp get() {
    // Nothing is cached here, so every call yields a new repository with freshly provided
    // dependencies.
    return new WelcomeRepositoryImp(repositoryProvider.get(), clientProvider.get());
  }
}
