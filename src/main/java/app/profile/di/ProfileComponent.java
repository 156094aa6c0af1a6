/*
 * Wires the profile screens' dependencies by hand. The constructor turns four outer components
 * into a chain of javax.inject providers, each wrapping the providers it needs. The Context,
 * Retrofit builder, shared preferences and a dispatcher-component value come from the outer
 * components through the nested provider classes. They feed the API, token service and repository
 * providers, then use-case providers, and finally seven view-model providers. viewModelFactories
 * maps each view-model class to its provider inside a ViewModelFactory, which the inject methods
 * set on fragments and on one dialog; the constructor must have finished before any inject call,
 * since each one reads the provider fields.
 */
package app.profile.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.factory.AccountFactory;
import app.account.factory.TransactionViewModel;
import app.auth.factory.AuthFactory;
import app.auth.factory.ContinueWatchViewModel;
import app.core.injection.ViewModelFactory;
import app.core.marker.GlideComponent;
import app.core.marker.Marker;
import app.dispatch.CoroutineDispatchers;
import app.dispatch.tag.DispatcherTag;
import app.dispatch.tag.DownloadRepositoryProvider;
import app.di.auth.AuthProvider;
import app.di.auth.ProfileRepositoryImp;
import app.di.factory.ClientProvider;
import app.di.factory.PackageNameProvider;
import app.di.factory.ProfileBillUseCaseProvider;
import app.di.factory.ProfileDetailsUseCaseProvider;
import app.di.factory.ProfileFavouriteUseCaseProvider;
import app.di.factory.ProfileRepositoryProvider;
import app.di.factory.ProfileServiceProvider;
import app.di.factory.ProfileSubscriptionUseCaseProvider;
import app.di.factory.ProfileUseCaseProvider;
import app.di.factory.ProfileUserUseCaseProvider;
import app.di.factory.ProfileWatchUseCaseProvider;
import app.di.factory.TokenServiceProvider;
import app.favourite.ui.FavouriteViewModel;
import app.favourite.ui.TokenFactory;
import app.marker.PreferencesComponent;
import app.network.component.NetworkComponent;
import app.network.component.NetworkMarker;
import app.network.token.TokenService;
import app.profile.bill.BillViewModel;
import app.profile.bill.StoreFactory;
import app.profile.edit.PreferencesStoreFactory;
import app.profile.edit.ProfileEditDialog;
import app.profile.edit.ProfileEditViewModel;
import app.profile.network.ProfileApi;
import app.profile.repository.ProfileRepository;
import app.profile.usecase.BillUseCase;
import app.profile.usecase.ContinueWatchUseCase;
import app.profile.usecase.FavouriteUseCase;
import app.profile.usecase.ProfileEditUseCase;
import app.profile.usecase.ProfileUseCase;
import app.profile.usecase.RefreshTokenUseCase;
import app.profile.usecase.TransactionUseCase;
import app.profile.user.SyncFactory;
import app.profile.user.UserViewModel;
import app.profile.viewmodel.ProfileViewModel;
import app.profile.viewmodel.SessionRepositoryFactory;
import app.state.contract.AppComponent;
import app.state.contract.Contract;

import co.selmeno.profile.presentation.ProfileFragment;
import co.selmeno.profile.presentation.fragments.bill.BillFragment;
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchFragment;
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment;
import co.selmeno.profile.presentation.fragments.transaction.TransactionFragment;
import co.selmeno.profile.presentation.fragments.user.UserFragment;
import co.selmeno.tools.model.Client;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class ProfileComponent implements ProfileFragmentInjector {
  /**
   * Cast to AppComponent by injectProfile and by ContextProvider; an object that does not
   * implement it makes the cast throw ClassCastException.
   */
  public final Contract appComponent;

  /**
   * Cast to GlideComponent each time a fragment needs a request manager.
   */
  public final Marker sessionComponent;

  /**
   * Cast to PreferencesComponent for shared preferences, both by PreferencesProvider and directly
   * by injectProfile and injectUser.
   */
  public final app.marker.Marker preferencesComponent;

  /**
   * Built from ConfigProvider; all seven view-model providers below take it.
   */
  public Provider<CoroutineDispatchers> settingsProvider;

  /**
   * Source for both the package-name provider and the client provider.
   */
  public Provider<Context> contextProvider;

  public Provider<String> tokenProvider;

  public Provider<Client> clientProvider;

  /**
   * Yields the Retrofit builder from the network component; the API and token-service providers
   * are both built on it.
   */
  public Provider<Retrofit.Builder> factoryProvider;

  public Provider<ProfileApi> sessionStateProvider;

  public Provider<TokenService> userProvider;

  /**
   * An AuthProvider, so each get constructs a new ProfileRepositoryImp from fresh get calls on its
   * four inputs.
   */
  public Provider<ProfileRepositoryImp> authProvider;

  /**
   * Every use-case provider below takes this provider rather than a repository instance.
   */
  public Provider<ProfileRepository> searchProvider;

  public Provider<FavouriteUseCase> homeViewModelProvider;

  public Provider<FavouriteViewModel> favouriteViewModelProvider;

  public Provider<ContinueWatchUseCase> continueWatchViewModelProvider;

  public Provider<ContinueWatchViewModel> transactionViewModelProvider;

  public Provider<SharedPreferences> preferencesProvider;

  /**
   * Shared by four view-model providers: profile edit, user, bill and profile.
   */
  public Provider<RefreshTokenUseCase> profileViewModelProvider;

  public Provider<ProfileEditUseCase> userViewModelProvider;

  public Provider<ProfileEditViewModel> searchViewModelProvider;

  public Provider<UserViewModel> billViewModelProvider;

  public Provider<BillUseCase> billProvider;

  public Provider<BillViewModel> favouriteProvider;

  public Provider<TransactionUseCase> transactionProvider;

  public Provider<TransactionViewModel> profileProvider;

  public Provider<ProfileUseCase> userProvider2;

  public Provider<ProfileViewModel> viewModelProvider;

  /**
   * The nested provider classes and AuthProvider implement the raw Provider type, so assigning
   * them to these typed fields is an unchecked conversion, which the annotation silences.
   */
  @SuppressWarnings("unchecked")
  public ProfileComponent(
      Contract appComponent,
      NetworkMarker networkComponent,
      DispatcherTag settingsComponent,
      Marker sessionComponent,
      app.marker.Marker preferencesComponent,
      ModuleHolder moduleHolder) {
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.preferencesComponent = preferencesComponent;

    // Order matters: each later constructor call receives fields assigned above it, and a field
    // not yet assigned is still null, so moving a line above one it depends on would hand that
    // provider null.
    this.settingsProvider = new ConfigProvider(settingsComponent);
    this.contextProvider = new ContextProvider(appComponent);
    this.tokenProvider = new PackageNameProvider(contextProvider);
    this.clientProvider = new ClientProvider(contextProvider);
    this.factoryProvider = new ViewModelFactoryProvider(networkComponent);
    this.sessionStateProvider = new ProfileServiceProvider(factoryProvider);
    this.userProvider = new TokenServiceProvider(factoryProvider);
    // Combines package name, client, API and token service providers into the repository provider.
    this.authProvider = new AuthProvider(tokenProvider,
      clientProvider, sessionStateProvider, userProvider);
    this.searchProvider = new ProfileRepositoryProvider(authProvider);
    this.homeViewModelProvider = new ProfileFavouriteUseCaseProvider(searchProvider);
    // First of the seven view-model providers that viewModelFactories maps by class; each takes
    // settingsProvider plus one or more use-case providers.
    this.favouriteViewModelProvider = new TokenFactory(settingsProvider, homeViewModelProvider);
    this.continueWatchViewModelProvider = new ProfileDetailsUseCaseProvider(searchProvider);
    this.transactionViewModelProvider = new AuthFactory(settingsProvider, continueWatchViewModelProvider);
    this.preferencesProvider = new PreferencesProvider(preferencesComponent);
    this.profileViewModelProvider = new ProfileUserUseCaseProvider(searchProvider);
    this.userViewModelProvider = new ProfileWatchUseCaseProvider(searchProvider);
    this.searchViewModelProvider = new PreferencesStoreFactory(settingsProvider, preferencesProvider, profileViewModelProvider, userViewModelProvider);
    this.billViewModelProvider = new SyncFactory(settingsProvider, preferencesProvider, profileViewModelProvider, userViewModelProvider);
    this.billProvider = new ProfileUseCaseProvider(searchProvider);
    this.favouriteProvider = new StoreFactory(preferencesProvider, settingsProvider, billProvider, profileViewModelProvider);
    this.transactionProvider = new ProfileSubscriptionUseCaseProvider(searchProvider);
    this.profileProvider = new AccountFactory(settingsProvider, transactionProvider);
    this.userProvider2 = new ProfileBillUseCaseProvider(searchProvider);
    this.viewModelProvider = new SessionRepositoryFactory(userProvider2, profileViewModelProvider, settingsProvider, preferencesProvider);
  }

  /**
   * Sets four fields: a new view-model factory, the request manager, shared preferences and a
   * client. Each outer-component lookup is wrapped in requireNonNull, so a null result fails here
   * with NullPointerException and the given message rather than later inside the fragment.
   */
  @Override
  public void injectProfile(ProfileFragment fragment) {
    fragment.viewModelFactory = viewModelFactories();
    fragment.requestManager = Objects.requireNonNull(
      ((GlideComponent) sessionComponent).requestManager(), "Cannot return null from a non-@Nullable component method");
    fragment.sharedPreferences = Objects.requireNonNull(
      ((PreferencesComponent) preferencesComponent).getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    Context context = Objects.requireNonNull(
      ((AppComponent) appComponent).getContext(), "Cannot return null from a non-@Nullable component method");
    // The client is made by the static ClientProvider method from a freshly fetched context, not
    // through the clientProvider field.
    fragment.client = ClientProvider.provideClient(context);
  }

  /** The name the profile screen injects itself by. */
  public void inject(ProfileFragment fragment) {
    injectProfile(fragment);
  }

  /**
   * This screen needs only the view-model factory.
   */
  @Override
  public void injectTransaction(TransactionFragment fragment) {
    fragment.viewModelFactory = viewModelFactories();
  }

  @Override
  public void injectUser(UserFragment fragment) {
    // Same preferences source as PreferencesProvider, read straight from the component.
    fragment.viewModelFactory = viewModelFactories();
    fragment.sharedPreferences = Objects.requireNonNull(
      ((PreferencesComponent) preferencesComponent).getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    fragment.requestManager = Objects.requireNonNull(
      ((GlideComponent) sessionComponent).requestManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectFavourite(FavouriteFragment fragment) {
    fragment.viewModelFactory = viewModelFactories();
    fragment.requestManager = Objects.requireNonNull(
      ((GlideComponent) sessionComponent).requestManager(), "Cannot return null from a non-@Nullable component method");
  }

  /** The name the favourites screen injects itself by. */
  public void inject(FavouriteFragment fragment) {
    injectFavourite(fragment);
  }

  @Override
  public void injectBill(BillFragment fragment) {
    // Each injection gets a fresh default Gson instance alongside its factory.
    fragment.viewModelFactory = viewModelFactories();
    fragment.gson = new Gson();
  }

  @Override
  public void injectContinueWatch(ContinueWatchFragment fragment) {
    fragment.viewModelFactory = viewModelFactories();
    fragment.requestManager = Objects.requireNonNull(
      ((GlideComponent) sessionComponent).requestManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectDependencies(ProfileEditDialog dialog) {
    // The edit dialog reaches ProfileEditViewModel through the same class-keyed map as the
    // fragments.
    dialog.viewModelFactory = viewModelFactories();
  }

  /**
   * Builds a new map and factory on each call, so every injected screen has its own factory while
   * all share the provider fields. Keys are the seven view-model classes; a repeated key would
   * replace the earlier provider.
   */
  public final ViewModelFactory viewModelFactories() {
    // Sized for the seven entries put below, so the LinkedHashMap is not resized while filling; it
    // keeps insertion order.
    Map map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(7);
    map.put(FavouriteViewModel.class, favouriteViewModelProvider);
    map.put(ContinueWatchViewModel.class, transactionViewModelProvider);
    map.put(ProfileEditViewModel.class, searchViewModelProvider);
    map.put(UserViewModel.class, billViewModelProvider);
    map.put(BillViewModel.class, favouriteProvider);
    map.put(TransactionViewModel.class, profileProvider);
    map.put(ProfileViewModel.class, viewModelProvider);
    Map viewModelProviders;
    if (map.isEmpty()) {
      viewModelProviders = Collections.emptyMap();
    } else {
      // The read-only view makes any put or remove on the map throw UnsupportedOperationException.
      viewModelProviders = Collections.unmodifiableMap(map);
    }
    // Null-checks the providers map and wraps it in the view model factory
    return new ViewModelFactory(viewModelProviders);
  }

  /**
   * get fetches the shared preferences from the held component on every call, throwing
   * NullPointerException with the message if the component returns null.
   */
  public static class PreferencesProvider implements Provider {
    public final app.marker.Marker preferencesComponent;

    public PreferencesProvider(app.marker.Marker preferencesComponent) {
      this.preferencesComponent = preferencesComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
        ((PreferencesComponent) preferencesComponent).getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * get casts the held component to NetworkComponent and returns its Retrofit builder, failing on
   * a null result.
   */
  public static class ViewModelFactoryProvider implements Provider {
    public final NetworkMarker sessionComponent;

    public ViewModelFactoryProvider(NetworkMarker sessionComponent) {
      this.sessionComponent = sessionComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
        ((NetworkComponent) sessionComponent).retrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * get returns the Context via AppComponent; the package-name and client providers both call it.
   */
  public static class ContextProvider implements Provider {
    public final Contract appComponent;

    public ContextProvider(Contract appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
        ((AppComponent) appComponent).getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * get casts the held component to DownloadRepositoryProvider and returns getDownloadRepository,
   * which settingsProvider passes to every view-model provider.
   */
  public static class ConfigProvider implements Provider {
    public final DispatcherTag settingsComponent;

    public ConfigProvider(DispatcherTag settingsComponent) {
      this.settingsComponent = settingsComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
        ((DownloadRepositoryProvider) settingsComponent).getDownloadRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
