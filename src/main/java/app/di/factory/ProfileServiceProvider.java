package app.di.factory;

import app.modules.profile.data.remote.ProfileService;

import retrofit2.Retrofit;

public final class ProfileServiceProvider implements javax.inject.Provider {
   public final javax.inject.Provider<Retrofit.Builder> retrofitProvider;

   public ProfileServiceProvider(javax.inject.Provider<Retrofit.Builder> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public Object get() {
      // Each get() builds a new Retrofit from the injected builder and creates a new
      // ProfileService from it.
      Retrofit.Builder retrofit = this.retrofitProvider.get();
      ProfileService service = retrofit.build().create(ProfileService.class);
      return service;
   }
}
