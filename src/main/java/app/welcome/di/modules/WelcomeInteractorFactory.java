/*
 * Builds a new SplashUseCase on every get around a repository taken from the wrapped provider. In
 * WelcomeComponent, that provider is the repository binding, and the view model factory consumes
 * this one.
 */
package app.welcome.di.modules;

import app.welcome.repository.SplashRepository;
import app.welcome.usecase.SplashUseCase;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeInteractorFactory implements Provider<SplashUseCase> {
  public final Provider<SplashRepository> repositoryProvider;

  public WelcomeInteractorFactory(Provider<SplashRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashUseCase get() {
    SplashRepository welcomeRepository = repositoryProvider.get();
    // A null repository fails here with a Kotlin null-check exception, before any use case exists.
    Intrinsics.checkNotNullParameter(welcomeRepository, "welcomeRepository");
    return new SplashUseCase(welcomeRepository);
  }
}
