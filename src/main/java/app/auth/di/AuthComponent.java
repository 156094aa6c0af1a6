/*
 * Wires the authentication feature's object graph. It starts from an API built on the network
 * component's Retrofit builder and a Client built from the app context, then runs through the
 * repository and six use-case providers to five view-model providers collected in a map keyed by
 * view-model class. That map feeds a ViewModelFactory provider, which in turn feeds the
 * FragmentFactory that inject hands to AuthenticationActivity. The constructor creates providers
 * in dependency order. Only the API, factory and fragment-factory providers are wrapped to keep a
 * single instance.
 */
package app.auth.di;

import android.content.Context;
import android.content.SharedPreferences;

import co.selmeno.authentication.data.remote.AuthApi;
import app.auth.data.AuthDataFactory;
import app.auth.data.AuthenticationRepositoryImp;
import app.di.provider.ClientProvider;
import app.di.provider.AuthRepositoryProvider;
import app.di.provider.ApiServiceProvider;
import app.di.provider.AuthLogoutProvider;
import app.di.provider.AuthGatewayProvider;
import app.di.provider.AuthSessionProvider;
import app.di.provider.AuthLoginProvider;
import app.di.provider.AuthUseCaseProvider;
import app.di.provider.ViewModelMapProvider;
import co.selmeno.authentication.data.repository.AuthenticationRepository;
import app.domain.usecase.AuthDomainProvider;
import app.domain.usecase.ForgetPasswordUseCase;
import app.domain.usecase.LoginPasswordUseCase;
import app.domain.usecase.SessionManagementUseCase;
import app.domain.usecase.SetPasswordUseCase;
import app.domain.usecase.SignInUseCase;
import app.domain.usecase.VerificationUseCase;
import app.di.settings.PreferencesStoreProvider;
import app.di.settings.LoginPasswordViewModel;
import app.di.storage.StorageProvider;
import app.di.storage.SessionManagementViewModel;
import app.authentication.setpassword.listeners.InteractorProvider;
import app.authentication.setpassword.listeners.SetPasswordViewModel;
import app.authentication.signin.PresenterProvider;
import app.authentication.signin.SignInViewModel;
import app.authentication.verification.StoreProvider;
import app.authentication.verification.VerificationViewModel;
import app.state.contract.AppComponent;
import app.state.contract.Contract;
import app.dispatch.CoroutineDispatchers;
import app.dispatch.tag.DownloadRepositoryProvider;
import app.dispatch.tag.DispatcherTag;
import app.network.component.NetworkComponent;
import app.network.component.NetworkMarker;
import app.marker.Marker;
import app.marker.PreferencesComponent;
import app.core.injection.ViewModelFactory;

import co.selmeno.authentication.presentation.AuthenticationActivity;
import co.selmeno.tools.model.Client;

import retrofit2.Retrofit;

import java.util.Map;
import java.util.Objects;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModel;

import dagger.internal.MapProviderFactory;

public final class AuthComponent implements AuthenticationCallback {
    /**
     * Used both by PreferencesProvider and by inject, which reads shared preferences from it, so
     * it must be a PreferencesComponent.
     */
    public final Marker appDependencies;
    /**
     * Supplies the CoroutineDispatchers given to all five view-model providers.
     */
    public javax.inject.Provider<CoroutineDispatchers> localeProvider;
    /**
     * Holds the nested provider class of the same name, which supplies a Retrofit.Builder.
     */
    public javax.inject.Provider<Retrofit.Builder> viewModelFactoryProvider;
    public javax.inject.Provider<AuthApi> authDataProvider;
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<Client> clientProvider;
    public javax.inject.Provider<AuthenticationRepositoryImp> authRepositoryProvider;
    /**
     * Every use-case provider below takes this one, so all use cases reach the repository through
     * it.
     */
    public javax.inject.Provider<AuthenticationRepository> authServiceProvider;
    public javax.inject.Provider<SignInUseCase> authUseCaseProvider;
    public javax.inject.Provider<SignInViewModel> loginViewModelProvider;
    public javax.inject.Provider<SharedPreferences> preferencesProvider;
    public javax.inject.Provider<LoginPasswordUseCase> storageProvider;
    public javax.inject.Provider<LoginPasswordViewModel> sessionProvider;
    public javax.inject.Provider<VerificationUseCase> cacheProvider;
    public javax.inject.Provider<ForgetPasswordUseCase> tokenProvider;
    public javax.inject.Provider<VerificationViewModel> verifyProvider;
    public javax.inject.Provider<SetPasswordUseCase> requestProvider;
    public javax.inject.Provider<SetPasswordViewModel> resetProvider;
    public javax.inject.Provider<SessionManagementUseCase> deviceProvider;
    public javax.inject.Provider<SessionManagementViewModel> signInProvider;
    /**
     * Keyed by ViewModel subclass, with one entry for each of the five view models registered in
     * the constructor.
     */
    public javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider;
    public javax.inject.Provider<ViewModelFactory> factoryProvider;
    public javax.inject.Provider<FragmentFactory> fragmentFactoryProvider;

    /**
     * Providers are only constructed here, and no dependency is fetched until some get() runs.
     * Failures from the casts or null checks in the nested providers therefore appear at first
     * use.
     */
    public AuthComponent(Contract contract, NetworkMarker networkMarker, DispatcherTag dispatcherTag, Marker appDependencies, app.core.marker.Marker coreMarker) {
        this.appDependencies = appDependencies;
        this.localeProvider = new LanguageProvider(dispatcherTag);
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(networkMarker);
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        // The raw Provider type lets the same variable hold either the plain provider or the
        // DoubleCheck wrapper assigned below.
        javax.inject.Provider authDataProvider = new ApiServiceProvider(viewModelFactoryProvider);
        // Wrap in a caching provider unless it is one already
        if (!(authDataProvider instanceof dagger.internal.DoubleCheck)) {
            // DoubleCheck.provider memoizes the first get() result, so every AuthDataFactory.get()
            // call shares one AuthApi instance.
            authDataProvider = dagger.internal.DoubleCheck.provider(authDataProvider);
        }
        this.authDataProvider = authDataProvider;
        ContextProvider contextProvider = new ContextProvider(contract);
        this.contextProvider = contextProvider;
        ClientProvider clientProvider = new ClientProvider(contextProvider);
        this.clientProvider = clientProvider;
        // The client provider is not wrapped, so each repository built here asks ClientProvider
        // for a Client again.
        AuthDataFactory authRepositoryProvider = new AuthDataFactory(authDataProvider, clientProvider);
        this.authRepositoryProvider = authRepositoryProvider;
        AuthRepositoryProvider authServiceProvider = new AuthRepositoryProvider(authRepositoryProvider);
        this.authServiceProvider = authServiceProvider;
        AuthSessionProvider authUseCaseProvider = new AuthSessionProvider(authServiceProvider);
        this.authUseCaseProvider = authUseCaseProvider;
        // Read back from the field so that the five view-model providers below all share the
        // dispatchers provider set at the start.
        javax.inject.Provider<CoroutineDispatchers> localeProvider = this.localeProvider;
        this.loginViewModelProvider = new PresenterProvider(localeProvider, authUseCaseProvider);
        PreferencesProvider preferencesProvider = new PreferencesProvider(appDependencies);
        this.preferencesProvider = preferencesProvider;
        AuthDomainProvider storageProvider = new AuthDomainProvider(authServiceProvider);
        this.storageProvider = storageProvider;
        this.sessionProvider = new PreferencesStoreProvider(preferencesProvider, localeProvider, storageProvider);
        AuthLogoutProvider cacheProvider = new AuthLogoutProvider(authServiceProvider);
        this.cacheProvider = cacheProvider;
        AuthUseCaseProvider tokenProvider = new AuthUseCaseProvider(authServiceProvider);
        this.tokenProvider = tokenProvider;
        // The verification view model draws on three use cases: verification, sign-in and
        // forget-password. The sign-in one is the same provider the sign-in view model uses.
        this.verifyProvider = new StoreProvider(preferencesProvider, localeProvider, cacheProvider, authUseCaseProvider, tokenProvider);
        AuthLoginProvider requestProvider = new AuthLoginProvider(authServiceProvider);
        this.requestProvider = requestProvider;
        this.resetProvider = new InteractorProvider(localeProvider, requestProvider);
        AuthGatewayProvider deviceProvider = new AuthGatewayProvider(authServiceProvider);
        this.deviceProvider = deviceProvider;
        this.signInProvider = new StorageProvider(preferencesProvider, localeProvider, deviceProvider);
        // The builder is sized for exactly the five entries put below, and each provider is
        // null-checked before it is added.
        MapProviderFactory.Builder map = MapProviderFactory.builder(5);
        javax.inject.Provider<SignInViewModel> loginViewModelProvider = this.loginViewModelProvider;
        Objects.requireNonNull(loginViewModelProvider, "provider");
        map.put(SignInViewModel.class, loginViewModelProvider);
        javax.inject.Provider<LoginPasswordViewModel> sessionProvider = this.sessionProvider;
        Objects.requireNonNull(sessionProvider, "provider");
        map.put(LoginPasswordViewModel.class, sessionProvider);
        javax.inject.Provider<VerificationViewModel> verifyProvider = this.verifyProvider;
        Objects.requireNonNull(verifyProvider, "provider");
        map.put(VerificationViewModel.class, verifyProvider);
        javax.inject.Provider<SetPasswordViewModel> resetProvider = this.resetProvider;
        Objects.requireNonNull(resetProvider, "provider");
        map.put(SetPasswordViewModel.class, resetProvider);
        javax.inject.Provider<SessionManagementViewModel> signInProvider = this.signInProvider;
        Objects.requireNonNull(signInProvider, "provider");
        map.put(SessionManagementViewModel.class, signInProvider);
        // Each map entry holds a provider, not an instance, so a view model is created only when
        // its entry is asked for one.
        MapProviderFactory viewModelMapProvider = map.build();
        this.viewModelMapProvider = viewModelMapProvider;
        // The map provider is wrapped so that one ViewModelFactory is built and then reused.
        javax.inject.Provider factoryProvider = new ViewModelMapProvider(viewModelMapProvider);
        if (!(factoryProvider instanceof dagger.internal.DoubleCheck)) {
            factoryProvider = dagger.internal.DoubleCheck.provider(factoryProvider);
        }
        this.factoryProvider = factoryProvider;
        // This is the ViewModelFactoryProvider from app.di.provider, not the nested class of the
        // same name. It turns the cached ViewModelFactory provider into a FragmentFactory
        // provider.
        javax.inject.Provider fragmentFactoryProvider = new app.di.provider.ViewModelFactoryProvider(factoryProvider);
        // Also memoized, so every activity injected by this component receives the same
        // FragmentFactory.
        this.fragmentFactoryProvider = !(fragmentFactoryProvider instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(fragmentFactoryProvider) : fragmentFactoryProvider;
    }

    @Override
    public void inject(AuthenticationActivity activity) {
        // The fragment factory is assigned first. The preferences check that follows throws
        // NullPointerException if the app's preferences are null, after the field has already been
        // set.
        activity.fragmentFactory = fragmentFactoryProvider.get();
        Objects.requireNonNull(((PreferencesComponent) appDependencies).getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Fetches the dispatchers from the dispatcher component on each get() and throws
     * NullPointerException if the result is null.
     */
    public static class LanguageProvider implements javax.inject.Provider<CoroutineDispatchers> {
        public final DispatcherTag dispatcherTag;

        public LanguageProvider(DispatcherTag dispatcherTag) {
            this.dispatcherTag = dispatcherTag;
        }

        @Override
        public CoroutineDispatchers get() {
            // dispatcherTag must be a DownloadRepositoryProvider, or this cast throws
            // ClassCastException.
            CoroutineDispatchers dispatchers = ((DownloadRepositoryProvider) dispatcherTag).getDownloadRepository();
            Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
            return dispatchers;
        }
    }

    /**
     * Supplies the Retrofit.Builder from the network component. Its only consumer is the AuthApi
     * factory.
     */
    public static class ViewModelFactoryProvider implements javax.inject.Provider<Retrofit.Builder> {
        /**
         * Must be a NetworkComponent. The cast happens in get(), so a wrong type fails only when
         * the API is first built, not when this provider is created.
         */
        public final NetworkMarker networkMarker;

        public ViewModelFactoryProvider(NetworkMarker networkMarker) {
            this.networkMarker = networkMarker;
        }

        @Override
        public Retrofit.Builder get() {
            Retrofit.Builder builder = ((NetworkComponent) networkMarker).retrofitBuilder();
            Objects.requireNonNull(builder, "Cannot return null from a non-@Nullable component method");
            return builder;
        }
    }

    /**
     * Returns the context from the app component on each get(). contract must be an AppComponent,
     * and the cast checks this only when get() runs.
     */
    public static class ContextProvider implements javax.inject.Provider<Context> {
        public final Contract contract;

        public ContextProvider(Contract contract) {
            this.contract = contract;
        }

        @Override
        public Context get() {
            Context context = ((AppComponent) contract).getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Reads SharedPreferences from the marker on each get(). The marker must be a
     * PreferencesComponent, and a null result throws NullPointerException.
     */
    public static class PreferencesProvider implements javax.inject.Provider<SharedPreferences> {
        public final Marker marker;

        public PreferencesProvider(Marker marker) {
            this.marker = marker;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences preferences = ((PreferencesComponent) marker).getSharedPreferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }
}
