package app.welcome.di.modules;

import app.welcome.data.WelcomeRepositoryImpl;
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
  public final Provider<WelcomeRepositoryImpl> repositoryImplProvider;

  public WelcomeRepositoryBindingFactory(Provider<WelcomeRepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public SplashRepository get() {
    WelcomeRepositoryImpl repositoryImpl = repositoryImplProvider.get();
    Intrinsics.checkNotNullParameter(repositoryImpl, "welcomeRepositoryImp");
    return repositoryImpl;
  }
}
