/*
 * Supplies the Retrofit TokenService client built from the injected Retrofit.Builder.
 */
package app.di.factory;

import app.network.token.TokenService;

import retrofit2.Retrofit;

public final class TokenServiceProvider implements javax.inject.Provider {
   public final javax.inject.Provider<Retrofit.Builder> retrofitProvider;

   public TokenServiceProvider(javax.inject.Provider<Retrofit.Builder> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public Object get() {
      Retrofit.Builder retrofit = this.retrofitProvider.get();
      // Each call builds a new Retrofit from the builder and creates a new TokenService from it;
      // nothing is cached here.
      TokenService service = retrofit.build().create(TokenService.class);
      return service;
   }
}
