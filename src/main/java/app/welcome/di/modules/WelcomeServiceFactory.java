/*
 * Creates the WelcomeService API from a Retrofit builder supplied by the wrapped provider. Each
 * get builds a new Retrofit instance and asks it for a service implementation.
 */
package app.welcome.di.modules;

import app.welcome.service.WelcomeService;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeServiceFactory implements Provider<WelcomeService> {
  public final Provider<Retrofit.Builder> retrofitProvider;

  public WelcomeServiceFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WelcomeService get() {
    Retrofit.Builder retrofit = retrofitProvider.get();
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Calling build on each get yields a separate Retrofit and service every time, while the
    // builder itself may be shared.
    Object service = retrofit.build().create(WelcomeService.class);
    Intrinsics.checkNotNullExpressionValue(service, "retrofit.build().create(\u2026lcomeService::class.java)");
    return (WelcomeService) service;
  }
}
