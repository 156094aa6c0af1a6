/*
 * Assembles the welcome screen's dependency graph from parent components and gives the welcome
 * activity a fragment factory. The constructor chains providers: parent-backed factories for
 * dispatchers, the Retrofit builder and the context feed a service, client, repository and use
 * case, ending in the splash view model provider. None of these providers keeps its result, so
 * each get on the view model provider rebuilds everything beneath it. inject puts that provider
 * into a ViewModelFactory and passes it, with shared preferences and a client, to the activity.
 * Parents are cast to narrower interfaces only when used, so a parent of the wrong type fails
 * then, not at construction.
 */
package app.welcome.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.dispatch.tag.DownloadRepositoryProvider;
import app.dispatch.tag.DispatcherTag;
import app.core.injection.ViewModelFactory;
import app.network.component.NetworkComponent;
import app.network.component.NetworkMarker;
import app.marker.Marker;
import app.marker.PreferencesComponent;
import app.state.contract.AppComponent;
import app.state.contract.Contract;
import app.welcome.data.WelcomeRepositoryFactory;
import app.welcome.data.WelcomeRepositoryImp;
import app.welcome.service.WelcomeService;
import app.welcome.di.modules.ClientFactory;
import app.welcome.di.modules.WelcomeInteractorFactory;
import app.welcome.di.modules.WelcomeRepositoryBindingFactory;
import app.welcome.di.modules.WelcomeServiceFactory;
import app.welcome.repository.SplashRepository;
import app.welcome.usecase.SplashUseCase;
import app.splash.factory.SplashFragmentFactory;
import app.welcome.splash.SplashViewModel;
import app.welcome.splash.WelcomeViewModelFactory;

import co.selmeno.tools.model.Client;
import co.selmeno.welcome.presentation.WelcomeActivity;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeComponent implements WelcomeComponentBase {
  // Kept so inject can read the application context directly.
  public final Contract contextComponent;

  // Kept only for inject, which casts it to PreferencesComponent to get shared preferences.
  public final Marker prefsComponent;

  public Provider<CoroutineDispatchers> appInfoProvider;

  public Provider<Retrofit.Builder> retrofitProvider;

  public Provider<WelcomeService> welcomeServiceProvider;

  public Provider<Context> contextProvider;

  public Provider<Client> clientProvider;

  public Provider<WelcomeRepositoryImp> welcomeDataProvider;

  public Provider<SplashRepository> welcomeRepositoryProvider;

  public Provider<SplashUseCase> welcomeInteractorProvider;

  // The provider at the end of the chain; inject wraps it, so each view model request runs the
  // whole chain.
  public Provider<SplashViewModel> welcomeViewModelProvider;

  public WelcomeComponent(Contract contextComponent, NetworkMarker networkComponent,
      Marker prefsComponent, DispatcherTag appInfoComponent, WelcomeComponentBuilder builder) {
    this.prefsComponent = prefsComponent;
    this.contextComponent = contextComponent;
    // Each provider takes the ones above it as constructor arguments. Any reordering would hand a
    // still-null field to a later factory, and its get would then fail with NullPointerException.
    this.appInfoProvider = new AppInfoFactory(appInfoComponent);
    this.retrofitProvider = new RetrofitFactory(networkComponent);
    this.welcomeServiceProvider = new WelcomeServiceFactory(retrofitProvider);
    this.contextProvider = new ContextFactory(contextComponent);
    this.clientProvider = new ClientFactory(contextProvider);
    this.welcomeDataProvider = new WelcomeRepositoryFactory(welcomeServiceProvider, clientProvider);
    // Adapts the implementation provider to the SplashRepository type that the use case factory
    // expects.
    this.welcomeRepositoryProvider = new WelcomeRepositoryBindingFactory(welcomeDataProvider);
    this.welcomeInteractorProvider = new WelcomeInteractorFactory(welcomeRepositoryProvider);
    this.welcomeViewModelProvider = new WelcomeViewModelFactory(appInfoProvider, welcomeInteractorProvider);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    // The map holds one entry, which maps SplashViewModel to its provider itself rather than to a
    // built view model.
    Map map = Collections.singletonMap(SplashViewModel.class, welcomeViewModelProvider);
    ViewModelFactory viewModelFactory = new ViewModelFactory(map);
    // Throws ClassCastException if the preferences parent is not a PreferencesComponent.
    SharedPreferences preferences = ((PreferencesComponent) prefsComponent).getSharedPreferences();
    Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
    Context context = ((AppComponent) contextComponent).getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    // Builds the client from the context fetched just above, through the same static method
    // clientProvider uses.
    Client client = ClientFactory.client(context);
    Intrinsics.checkNotNullParameter(viewModelFactory, "viewModelFactory");
    Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
    Intrinsics.checkNotNullParameter(client, "client");
    // The activity receives only this fragment factory; the view model factory, preferences and
    // client reach fragments through it.
    welcomeActivity.setFragmentFactory(new SplashFragmentFactory(viewModelFactory, preferences, client));
  }

  // Asks the parent component on every get; the component must be a DownloadRepositoryProvider and
  // return non-null, or get throws.
  public static class AppInfoFactory implements Provider<CoroutineDispatchers> {
    public final DispatcherTag component;

    public AppInfoFactory(DispatcherTag component) {
      this.component = component;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers dispatchers = ((DownloadRepositoryProvider) component).getDownloadRepository();
      Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
      return dispatchers;
    }
  }

  // Asks the network parent for a Retrofit builder on every get. The parent must be a
  // NetworkComponent and must return non-null, or get throws.
  public static class RetrofitFactory implements Provider<Retrofit.Builder> {
    public final NetworkMarker component;

    public RetrofitFactory(NetworkMarker component) {
      this.component = component;
    }

    @Override
    public Retrofit.Builder get() {
      Retrofit.Builder builder = ((NetworkComponent) component).retrofitBuilder();
      Objects.requireNonNull(builder, "Cannot return null from a non-@Nullable component method");
      return builder;
    }
  }

  // Asks the context parent for a Context on every get. The parent must be an AppComponent and
  // must return non-null, or get throws.
  public static class ContextFactory implements Provider<Context> {
    public final Contract component;

    public ContextFactory(Contract component) {
      this.component = component;
    }

    @Override
    public Context get() {
      Context context = ((AppComponent) component).getContext();
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }
}
