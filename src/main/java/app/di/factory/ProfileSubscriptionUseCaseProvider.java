/*
 * On each get() call, takes a ProfileRepository from the injected provider and returns a new
 * TransactionUseCase built over it, so no two calls return the same instance.
 */
package app.di.factory;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.TransactionUseCase;

public final class ProfileSubscriptionUseCaseProvider implements javax.inject.Provider {
   public final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

   public ProfileSubscriptionUseCaseProvider(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider
   ) {
      this.profileRepositoryProvider = profileRepositoryProvider;
   }

   @Override
   public Object get() {
      ProfileRepository profileRepository = this.profileRepositoryProvider.get();
      return new TransactionUseCase(profileRepository);
   }
}
