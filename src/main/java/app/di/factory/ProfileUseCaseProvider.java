package app.di.factory;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.BillUseCase;

/**
 * Supplies a new BillUseCase over the injected profile repository; each get() call builds a
 * separate instance.
 */
public final class ProfileUseCaseProvider implements c1.a.a {
   public final c1.a.a<ProfileRepository> profileRepositoryProvider;

   public ProfileUseCaseProvider(
      c1.a.a<ProfileRepository> profileRepositoryProvider
   ) {
      this.profileRepositoryProvider = profileRepositoryProvider;
   }

   @Override
   public Object get() {
      ProfileRepository profileRepository = this.profileRepositoryProvider.get();
      return new BillUseCase(profileRepository);
   }
}
