package app.di.factory;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.TransactionUseCase;

/**
 * Supplies a fresh TransactionUseCase over the injected profile repository on every get() call;
 * nothing is cached.
 */
public final class ProfileSubscriptionUseCaseProvider implements c1.a.a {
   public final c1.a.a<ProfileRepository> profileRepositoryProvider;

   public ProfileSubscriptionUseCaseProvider(
      c1.a.a<ProfileRepository> profileRepositoryProvider
   ) {
      this.profileRepositoryProvider = profileRepositoryProvider;
   }

   @Override
   public Object get() {
      ProfileRepository profileRepository = this.profileRepositoryProvider.get();
      return new TransactionUseCase(profileRepository);
   }
}
