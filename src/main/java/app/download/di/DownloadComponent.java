/*
 * Wires the download screen's object graph by hand. The context feeds the client, and the network
 * marker feeds a Retrofit builder. The builder feeds the API, then the repository, the use case
 * and finally the view model provider. The constructors only store providers, so nothing is built
 * until get is called, and each view model request builds a fresh chain below it. inject then
 * fills a download fragment's fields, taking the image request manager and the dispatchers from
 * the passed components through casts.
 */
package app.download.di;

import android.content.Context;

import app.core.marker.GlideComponent;
import app.core.marker.Marker;
import app.dispatch.CoroutineDispatchers;
import app.dispatch.tag.DispatcherTag;
import app.download.data.api.DownloadApi;
import app.download.data.repository.DownloadRepositoryFactory;
import app.download.data.repository.DownloadRepositoryImp;
import app.download.di.provider.ClientProvider;
import app.download.di.provider.DownloadRepositoryProvider;
import app.download.di.provider.DownloadServiceProvider;
import app.download.di.provider.DownloadUseCaseProvider;
import app.download.di.provider.GsonProvider;
import app.download.domain.repository.DownloadRepository;
import app.download.domain.usecase.DownloadUseCase;
import co.selmeno.downloadmanager.service.DownloadManager;
import app.download.presentation.DownloadViewModel;
import app.download.presentation.DownloadViewModelFactory;
import app.network.component.NetworkComponent;
import app.network.component.NetworkMarker;
import app.state.contract.AppComponent;
import app.state.contract.Contract;
import co.selmeno.download.presentation.DownloadFragment;
import co.selmeno.tools.model.Client;

import app.core.injection.ViewModelFactory;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DownloadComponent implements DownloadFragmentInjector {
  public Provider<Context> contextProvider;

  public Provider<Client> clientProvider;

  public Provider<CoroutineDispatchers> settingsProvider;

  public Provider<Retrofit.Builder> retrofitBuilderProvider;

  public Provider<DownloadApi> downloadServiceProvider;

  public Provider<DownloadRepositoryImp> downloadRepositoryProvider;

  public Provider<DownloadRepository> repositoryProvider;

  public Provider<DownloadUseCase> useCaseProvider;

  public Provider<DownloadViewModel> viewModelFactory;

  public final Marker appComponent;

  public final DispatcherTag preferencesComponent;

  /**
   * Order matters here: each provider receives the field set on the line before it, so moving a
   * line up would pass a still-null field into its provider.
   */
  @SuppressWarnings("unchecked")
  public DownloadComponent(Contract contract, NetworkMarker networkMarker,
      DispatcherTag preferencesComponent, Marker appComponent,
      DownloadComponentAccessor appAccessorComponent) {

    this.appComponent = appComponent;
    this.preferencesComponent = preferencesComponent;
    this.contextProvider = new ContextProvider(contract);
    this.clientProvider = new ClientProvider(contextProvider);
    this.settingsProvider = new SettingsProvider(preferencesComponent);
    this.retrofitBuilderProvider = new RetrofitBuilderProvider(networkMarker);
    this.downloadServiceProvider = new DownloadServiceProvider(retrofitBuilderProvider);
    this.downloadRepositoryProvider = new DownloadRepositoryFactory(downloadServiceProvider);
    this.repositoryProvider = new DownloadRepositoryProvider(downloadRepositoryProvider);
    this.useCaseProvider = new DownloadUseCaseProvider(repositoryProvider);
    // The shared GsonProvider instance still returns a new Gson on every get, so view models never
    // share a Gson through it.
    this.viewModelFactory = new DownloadViewModelFactory(GsonProvider.GsonHolder.INSTANCE,
        clientProvider, settingsProvider, useCaseProvider);
  }

  /** Without an accessor, as the download screen's builder makes it. */
  public DownloadComponent(Contract contract, NetworkMarker networkMarker,
      DispatcherTag preferencesComponent, Marker appComponent) {
    this(contract, networkMarker, preferencesComponent, appComponent, null);
  }

  @Override
  public void inject(DownloadFragment downloadFragment) {
    // Maps DownloadViewModel's class to its provider; this single entry is all the fragment's view
    // model factory receives.
    Map map = Collections.singletonMap(DownloadViewModel.class, viewModelFactory);
    downloadFragment.viewModelFactory = new ViewModelFactory(map);
    // A new DownloadManager is made on each injection, so two injected fragments never hold the
    // same one.
    downloadFragment.downloadManagerController = new DownloadManager();
    // The casts assume the passed components are a GlideComponent and a
    // DownloadRepositoryProvider. If not, injection fails with a ClassCastException.
    RequestManager requestManager = ((GlideComponent) appComponent).requestManager();
    Objects.requireNonNull(requestManager, "Cannot return null from a non-@Nullable component method");
    downloadFragment.imageRequestManager = requestManager;
    downloadFragment.gson = new Gson();
    // These are the same dispatchers SettingsProvider fetches, read directly here. The cast needs
    // the app.dispatch.tag type of that name, not the di.provider class imported above.
    CoroutineDispatchers appSettings = ((app.dispatch.tag.DownloadRepositoryProvider) preferencesComponent).getDownloadRepository();
    Objects.requireNonNull(appSettings, "Cannot return null from a non-@Nullable component method");
    downloadFragment.appSettings = appSettings;
  }

  /**
   * Reads the context only in get, casting the contract to AppComponent there, so a contract of
   * another type fails at first use rather than at construction.
   */
  public static class ContextProvider implements Provider<Context> {
    public final Contract contract;

    public ContextProvider(Contract contract) {
      this.contract = contract;
    }

    @Override
    public Context get() {
      return Objects.requireNonNull(((AppComponent) contract).getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the dispatchers from the tag on every get; a null result throws NullPointerException
   * with the component message instead of reaching the view model.
   */
  public static class SettingsProvider implements Provider<CoroutineDispatchers> {
    public final DispatcherTag dispatcherTag;

    public SettingsProvider(DispatcherTag dispatcherTag) {
      this.dispatcherTag = dispatcherTag;
    }

    @Override
    public CoroutineDispatchers get() {
      return Objects.requireNonNull(
          ((app.dispatch.tag.DownloadRepositoryProvider) dispatcherTag).getDownloadRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the network component for its Retrofit builder on every get; the API provider builds a
   * Retrofit from whatever builder comes back.
   */
  public static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    public final NetworkMarker networkMarker;

    public RetrofitBuilderProvider(NetworkMarker networkMarker) {
      this.networkMarker = networkMarker;
    }

    @Override
    public Retrofit.Builder get() {
      return Objects.requireNonNull(((NetworkComponent) networkMarker).retrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
