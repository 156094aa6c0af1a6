/*
 * Supplies a new HomePageRepositoryImp on each get call, built around whatever HomePageApi the
 * wrapped provider returns at that moment.
 */
package app.home.factory;

import app.homepage.remote.HomePageApi;

import javax.inject.Provider;

public final class ModelProvider implements Provider {
  public final Provider<HomePageApi> provider;

  public ModelProvider(Provider<HomePageApi> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    HomePageApi homePageApi = provider.get();
    return new HomePageRepositoryImp(homePageApi);
  }
}
