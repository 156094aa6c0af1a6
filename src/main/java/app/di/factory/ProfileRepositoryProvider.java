package app.di.factory;

import app.di.auth.ProfileRepositoryImpl;

/**
 * Hands out the injected ProfileRepositoryImpl as is, with no wrapping and no caching of its own.
 */
public final class ProfileRepositoryProvider implements javax.inject.Provider {
   public final javax.inject.Provider<ProfileRepositoryImpl> profileRepositoryImpProvider;

   public ProfileRepositoryProvider(
      javax.inject.Provider<ProfileRepositoryImpl> profileRepositoryImpProvider
   ) {
      this.profileRepositoryImpProvider = profileRepositoryImpProvider;
   }

   @Override
   public Object get() {
      ProfileRepositoryImpl profileRepositoryImp = this.profileRepositoryImpProvider.get();
      return profileRepositoryImp;
   }
}
