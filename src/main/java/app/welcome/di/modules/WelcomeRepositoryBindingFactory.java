/*
 * Exposes the WelcomeRepositoryImp produced by the wrapped provider as a SplashRepository. No
 * wrapper is made, and the object is only retyped for consumers that ask for the interface.
 */
package app.welcome.di.modules;

import app.welcome.data.WelcomeRepositoryImp;
import app.welcome.repository.SplashRepository;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeRepositoryBindingFactory implements Provider<SplashRepository> {
  public final Provider<WelcomeRepositoryImp> repositoryImplProvider;

  public WelcomeRepositoryBindingFactory(Provider<WelcomeRepositoryImp> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public SplashRepository get() {
    WelcomeRepositoryImp repositoryImpl = repositoryImplProvider.get();
    Intrinsics.checkNotNullParameter(repositoryImpl, "welcomeRepositoryImp");
    // The same object the implementation provider returned, so its lifetime is whatever that
    // provider gives.
    return repositoryImpl;
  }
}
