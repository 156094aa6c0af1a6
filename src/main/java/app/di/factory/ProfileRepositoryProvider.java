package app.di.factory;

import app.di.auth.ProfileRepositoryImpl;

/**
 * Hands out the injected ProfileRepositoryImpl as is, with no wrapping and no caching of its own.
 */
public final class ProfileRepositoryProvider implements c1.a.a {
   public final c1.a.a<ProfileRepositoryImpl> profileRepositoryImpProvider;

   public ProfileRepositoryProvider(
      c1.a.a<ProfileRepositoryImpl> profileRepositoryImpProvider
   ) {
      this.profileRepositoryImpProvider = profileRepositoryImpProvider;
   }

   @Override
   public Object get() {
      ProfileRepositoryImpl profileRepositoryImp = this.profileRepositoryImpProvider.get();
      return profileRepositoryImp;
   }
}
