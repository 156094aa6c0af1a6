package app.di.factory;

import app.di.auth.ProfileRepositoryImp;

/**
 * Hands out the injected ProfileRepositoryImp as is, with no wrapping and no caching of its own.
 */
public final class ProfileRepositoryProvider implements javax.inject.Provider {
   public final javax.inject.Provider<ProfileRepositoryImp> profileRepositoryImpProvider;

   public ProfileRepositoryProvider(
      javax.inject.Provider<ProfileRepositoryImp> profileRepositoryImpProvider
   ) {
      this.profileRepositoryImpProvider = profileRepositoryImpProvider;
   }

   @Override
   public Object get() {
      ProfileRepositoryImp profileRepositoryImp = this.profileRepositoryImpProvider.get();
      return profileRepositoryImp;
   }
}
