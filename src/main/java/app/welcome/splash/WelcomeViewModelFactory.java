/*
 * Builds a new SplashViewModel on every get from dispatchers and a splash use case.
 * WelcomeComponent places this provider into the view model factory map under SplashViewModel.
 */
package app.welcome.splash;

import app.dispatch.CoroutineDispatchers;
import app.welcome.usecase.SplashUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeViewModelFactory implements Provider<SplashViewModel> {
  public final Provider<CoroutineDispatchers> appInfoProvider;

  public final Provider<SplashUseCase> interactorProvider;

  public WelcomeViewModelFactory(Provider<CoroutineDispatchers> appInfoProvider,
      Provider<SplashUseCase> interactorProvider) {
    this.appInfoProvider = appInfoProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SplashViewModel get() {
    // Dispatchers are requested before the use case, so each call builds a fresh use case chain.
    return new SplashViewModel(appInfoProvider.get(), interactorProvider.get());
  }
}
