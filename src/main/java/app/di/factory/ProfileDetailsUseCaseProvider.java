package app.di.factory;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.ContinueWatchUseCase;

/**
 * Supplies a fresh ContinueWatchUseCase over the injected profile repository on every get() call;
 * nothing is cached here.
 */
public final class ProfileDetailsUseCaseProvider implements c1.a.a {
   public final c1.a.a<ProfileRepository> profileRepositoryProvider;

   public ProfileDetailsUseCaseProvider(
      c1.a.a<ProfileRepository> profileRepositoryProvider
   ) {
      this.profileRepositoryProvider = profileRepositoryProvider;
   }

   @Override
   public Object get() {
      ProfileRepository profileRepository = this.profileRepositoryProvider.get();
      return new ContinueWatchUseCase(profileRepository);
   }
}
