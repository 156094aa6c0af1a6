package app.di.factory;

import app.modules.profile.data.remote.ProfileService;

import retrofit2.Retrofit;

public final class ProfileServiceProvider implements c1.a.a {
   public final c1.a.a<Retrofit.Builder> retrofitProvider;

   public ProfileServiceProvider(c1.a.a<Retrofit.Builder> retrofitProvider) {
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
