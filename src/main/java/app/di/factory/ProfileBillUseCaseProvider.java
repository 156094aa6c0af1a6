/*
 * On each get() call, takes a ProfileRepository from the injected provider and returns a new
 * ProfileUseCase built over it, so no instance is shared between calls.
 */
package app.di.factory;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.ProfileUseCase;

public final class ProfileBillUseCaseProvider implements javax.inject.Provider {
   public final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

   public ProfileBillUseCaseProvider(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider
   ) {
      this.profileRepositoryProvider = profileRepositoryProvider;
   }

   @Override
   public Object get() {
      ProfileRepository profileRepository = this.profileRepositoryProvider.get();
      return new ProfileUseCase(profileRepository);
   }
}
