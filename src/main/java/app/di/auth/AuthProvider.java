/*
 * Supplies a profile repository on demand: it holds four upstream providers and, on each get,
 * pulls a package name, client, profile API and token service from them and passes all four into a
 * new ProfileRepositoryImp.
 */
package app.di.auth;

import co.selmeno.tools.model.Client;

import app.profile.network.ProfileApi;
import app.network.token.TokenService;

import javax.inject.Provider;

public final class AuthProvider implements Provider {
  public final Provider<String> packageNameProvider;
  public final Provider<Client> clientProvider;
  public final Provider<ProfileApi> profileApiProvider;
  public final Provider<TokenService> tokenServiceProvider;
  public AuthProvider(
      Provider<String> packageNameProvider,
      Provider<Client> clientProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.packageNameProvider = packageNameProvider;
    this.clientProvider = clientProvider;
    this.profileApiProvider = profileApiProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }
  @Override
  public Object get() {
    // Nothing is cached, so every call builds a new repository and calls get on each of the four
    // inputs again.
    return new ProfileRepositoryImp(
        packageNameProvider.get(), clientProvider.get(), profileApiProvider.get(), tokenServiceProvider.get());
  }
}
