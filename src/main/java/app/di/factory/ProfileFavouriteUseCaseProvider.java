/*
 * On each get() call, takes a ProfileRepository from the injected provider and returns a new
 * FavouriteUseCase built over it, so no instance is shared between calls.
 */
package app.di.factory;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.FavouriteUseCase;

public final class ProfileFavouriteUseCaseProvider implements javax.inject.Provider {
   public final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

   public ProfileFavouriteUseCaseProvider(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider
   ) {
      this.profileRepositoryProvider = profileRepositoryProvider;
   }

   @Override
   public Object get() {
      ProfileRepository profileRepository = this.profileRepositoryProvider.get();
      return new FavouriteUseCase(profileRepository);
   }
}
