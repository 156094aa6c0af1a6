package app.di.factory;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.ProfileEditUseCase;

/**
 * Supplies a fresh ProfileEditUseCase over the injected profile repository on every get() call;
 * nothing is cached.
 */
public final class ProfileWatchUseCaseProvider implements c1.a.a {
   public final c1.a.a<ProfileRepository> profileRepositoryProvider;

   public ProfileWatchUseCaseProvider(
      c1.a.a<ProfileRepository> profileRepositoryProvider
   ) {
      this.profileRepositoryProvider = profileRepositoryProvider;
   }

   @Override
   public Object get() {
      ProfileRepository profileRepository = this.profileRepositoryProvider.get();
      return new ProfileEditUseCase(profileRepository);
   }
}
