package app.di.factory;

import app.profile.network.ProfileApi;

import retrofit2.Retrofit;

public final class ProfileServiceProvider implements javax.inject.Provider {
   public final javax.inject.Provider<Retrofit.Builder> retrofitProvider;

   public ProfileServiceProvider(javax.inject.Provider<Retrofit.Builder> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public Object get() {
      // Each get() builds a new Retrofit from the injected builder and creates a new
      // ProfileApi from it.
      Retrofit.Builder retrofit = this.retrofitProvider.get();
      ProfileApi service = retrofit.build().create(ProfileApi.class);
      return service;
   }
}
