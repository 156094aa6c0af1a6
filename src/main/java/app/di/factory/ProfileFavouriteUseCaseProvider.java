package app.di.factory;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.FavouriteUseCase;

/**
 * Supplies a fresh FavouriteUseCase over the injected profile repository on every get() call;
 * nothing is cached here.
 */
public final class ProfileFavouriteUseCaseProvider implements c1.a.a {
   public final c1.a.a<ProfileRepository> profileRepositoryProvider;

   public ProfileFavouriteUseCaseProvider(
      c1.a.a<ProfileRepository> profileRepositoryProvider
   ) {
      this.profileRepositoryProvider = profileRepositoryProvider;
   }

   @Override
   public Object get() {
      ProfileRepository profileRepository = this.profileRepositoryProvider.get();
      return new FavouriteUseCase(profileRepository);
   }
}
