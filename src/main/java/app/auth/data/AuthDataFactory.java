package app.auth.data;

import co.selmeno.authentication.data.remote.AuthApi;
import co.selmeno.tools.model.Client;

/**
 * Builds an AuthenticationRepositoryImp from its two providers. Each get() calls both providers
 * again and returns a new repository.
 */
public final class AuthDataFactory implements c1.a.a<AuthenticationRepositoryImp> {
    public final c1.a.a<AuthApi> apiProvider;

    public final c1.a.a<Client> clientProvider;

    public AuthDataFactory(c1.a.a<AuthApi> apiProvider, c1.a.a<Client> clientProvider) {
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
