package app.di.factory;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.RefreshTokenUseCase;

/**
 * Supplies a fresh RefreshTokenUseCase over the injected profile repository on every get() call;
 * nothing is cached.
 */
public final class ProfileUserUseCaseProvider implements c1.a.a {
   public final c1.a.a<ProfileRepository> profileRepositoryProvider;

   public ProfileUserUseCaseProvider(
      c1.a.a<ProfileRepository> profileRepositoryProvider
   ) {
      this.profileRepositoryProvider = profileRepositoryProvider;
   }

   @Override
   public Object get() {
      ProfileRepository profileRepository = this.profileRepositoryProvider.get();
      return new RefreshTokenUseCase(profileRepository);
   }
}
