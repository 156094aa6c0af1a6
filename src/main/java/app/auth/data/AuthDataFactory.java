/*
 * Builds an AuthenticationRepositoryImp from an AuthApi and a Client. Both are pulled from their
 * providers on every get() call, and a new repository is created each time, so any sharing of the
 * API or client depends on how those providers cache.
 */
package app.auth.data;

import co.selmeno.authentication.data.remote.AuthApi;
import co.selmeno.tools.model.Client;

public final class AuthDataFactory implements javax.inject.Provider<AuthenticationRepositoryImp> {
    public final javax.inject.Provider<AuthApi> apiProvider;

    public final javax.inject.Provider<Client> clientProvider;

    public AuthDataFactory(javax.inject.Provider<AuthApi> apiProvider, javax.inject.Provider<Client> clientProvider) {
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public AuthenticationRepositoryImp get() {
        AuthApi api = apiProvider.get();
        Client client = clientProvider.get();
        return new AuthenticationRepositoryImp(api, client);
    }
}
