/*
 * Wires the dependencies of four fragments. The constructor builds a chain of javax.inject
 * providers once: from a network source through a HomePageApi, a repository, seven use cases and a
 * HomePageViewModel, then into a one-entry view-model map and a ViewModelFactory. It builds a
 * second chain from a Glide RequestManager source into two row adapters. The four KidsPageCallback
 * methods then read those provider fields to fill the public fields of the fragment passed in.
 * Providers wrapped in DoubleCheck give the same instance on every get, while the others build or
 * fetch a value on each call.
 */
package app.di;

import app.dispatch.tag.DispatcherTag;
import app.core.marker.GlideComponent;
import app.homepage.remote.HomePageApi;
import app.home.factory.HomePageRepositoryImp;
import app.home.factory.ModelProvider;
import home.provider.HomeAdapterProvider;
import home.provider.HomeListAdapterProvider;
import home.provider.HomeLoaderProvider;
import home.provider.HomeRepositoryImpProvider;
import home.provider.HomeServiceProvider;
import home.provider.HomeStateProvider;
import home.provider.HomeUseCaseProvider;
import app.homepage.repository.HomePageRepository;
import app.homepage.usecase.ActorUseCaseProvider;
import app.homepage.usecase.ContinueWatchingListUseCase;
import app.homepage.usecase.ExclusiveOfferListUseCase;
import app.homepage.usecase.GenreUseCaseProvider;
import app.homepage.usecase.HomePageAutoRowListUseCase;
import app.homepage.usecase.HomePageStructureUseCase;
import app.homepage.usecase.MovieUseCaseProvider;
import app.homepage.usecase.ProductUseCase;
import app.homepage.usecase.SerialUseCase;
import app.homepage.usecase.SeriesUseCaseProvider;
import app.homepage.usecase.StructureRowUseCase;
import app.homepage.presentation.home.rows.HomeRowAdapter;
import app.homepage.viewmodel.HomePageViewModel;
import app.homepage.viewmodel.HomeViewModelFactory;
import app.kids.adapter.KidsRowAdapter;
import app.core.injection.ViewModelFactory;
import app.network.component.NetworkComponent;
import app.network.component.NetworkMarker;
import app.marker.PreferencesComponent;

import co.selmeno.homepage.presentation.homePage.StructurePageFragment;
import co.selmeno.homepage.presentation.kidsPage.KidsCharacterFragment;
import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment;
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;

import dagger.internal.MapProviderFactory;

import retrofit2.Retrofit;

import java.util.Map;
import java.util.Objects;


public final class AppComponentImpl implements KidsPageCallback {
  /**
   * Supplies a Retrofit.Builder taken from the network component on each get; every other
   * network-side provider here is built on top of it.
   */
  public javax.inject.Provider<Retrofit.Builder> viewModelFactory;
  public javax.inject.Provider<HomePageApi> homeRepositoryProvider;
  public javax.inject.Provider<HomePageRepositoryImp> localDataSourceProvider;
  public javax.inject.Provider<HomePageRepository> remoteDataSourceProvider;
  public javax.inject.Provider<HomePageStructureUseCase> seriesProvider;
  public javax.inject.Provider<HomePageAutoRowListUseCase> characterProvider;
  public javax.inject.Provider<ContinueWatchingListUseCase> homeProvider;
  public javax.inject.Provider<ExclusiveOfferListUseCase> seasonProvider;
  public javax.inject.Provider<StructureRowUseCase> episodeProvider;
  public javax.inject.Provider<ProductUseCase> kidsPlayerProvider;
  public javax.inject.Provider<SerialUseCase> videoProvider;
  public javax.inject.Provider<HomePageViewModel> playerViewModelProvider;
  /**
   * Holds a single entry, HomePageViewModel.class mapped to its cached provider.
   */
  public javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider;
  public javax.inject.Provider<ViewModelFactory> analyticsProvider;
  public javax.inject.Provider<RequestManager> userProvider;
  public javax.inject.Provider<HomeRowAdapter> ratingProvider;
  public javax.inject.Provider<KidsRowAdapter> pagerProvider;
  /**
   * Cast to GlideComponent whenever a fragment needs a RequestManager; ConfigProvider holds the
   * same reference.
   */
  public final app.core.marker.Marker configSource;
  public final app.marker.Marker preferencesSource;

  /**
   * The raw javax.inject.Provider locals make the assignments below unchecked.
   */
  @SuppressWarnings("unchecked")
  public AppComponentImpl(
      NetworkMarker networkSource,
      DispatcherTag dispatcherTag,
      app.marker.Marker preferencesSource,
      app.core.marker.Marker configSource) {
    this.preferencesSource = preferencesSource;
    this.configSource = configSource;
    // Lazy: networkSource is not asked for anything until some get call reaches this provider.
    ViewModelFactoryProvider networkProvider = new ViewModelFactoryProvider(networkSource);
    this.viewModelFactory = networkProvider;
    javax.inject.Provider homeServiceProvider = new HomeServiceProvider(networkProvider);
    // The value is not used.
    // Cache the instance unless the provider already does.
    if (!(homeServiceProvider instanceof dagger.internal.DoubleCheck)) {
      // DoubleCheck.provider returns a provider that calls the inner get once, caches the result
      // and returns it on every later get, so all consumers below share one HomePageApi.
      homeServiceProvider = dagger.internal.DoubleCheck.provider(homeServiceProvider);
    }
    this.homeRepositoryProvider = homeServiceProvider;
    // ModelProvider and everything after it receives the cached API provider, never the uncached
    // HomeServiceProvider.
    ModelProvider repositoryImpFactory = new ModelProvider(homeServiceProvider);
    this.localDataSourceProvider = repositoryImpFactory;
    HomeRepositoryImpProvider repositoryProvider = new HomeRepositoryImpProvider(repositoryImpFactory);
    this.remoteDataSourceProvider = repositoryProvider;
    // This and the next six use-case providers all take the same repository provider.
    HomeStateProvider structureFactory = new HomeStateProvider(repositoryProvider);
    this.seriesProvider = structureFactory;
    HomeLoaderProvider rowFactory = new HomeLoaderProvider(repositoryProvider);
    this.characterProvider = rowFactory;
    HomeUseCaseProvider continueWatchingFactory = new HomeUseCaseProvider(repositoryProvider);
    this.homeProvider = continueWatchingFactory;
    GenreUseCaseProvider exclusiveOfferFactory = new GenreUseCaseProvider(repositoryProvider);
    this.seasonProvider = exclusiveOfferFactory;
    SeriesUseCaseProvider structureRowFactory = new SeriesUseCaseProvider(repositoryProvider);
    this.episodeProvider = structureRowFactory;
    MovieUseCaseProvider productFactory = new MovieUseCaseProvider(repositoryProvider);
    this.kidsPlayerProvider = productFactory;
    ActorUseCaseProvider serialFactory = new ActorUseCaseProvider(repositoryProvider);
    this.videoProvider = serialFactory;
    javax.inject.Provider viewModelProvider =
        new HomeViewModelFactory(
            structureFactory,
            rowFactory,
            continueWatchingFactory,
            exclusiveOfferFactory,
            structureRowFactory,
            productFactory,
            serialFactory);
    // Same wrapping as homeServiceProvider. A provider that already is a DoubleCheck is kept as is, so
    // it is never wrapped twice.
    this.playerViewModelProvider =
        !(viewModelProvider instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(viewModelProvider) : viewModelProvider;
    javax.inject.Provider viewModelEntry = playerViewModelProvider;
    // Throws NullPointerException with the message "provider" for a null entry; the field was
    // assigned just above, so the check passes.
    Objects.requireNonNull(viewModelEntry, "provider");
    // builder(1) sizes the map for one entry, so a lookup for any ViewModel class other than
    // HomePageViewModel finds no provider here.
    MapProviderFactory<Class<? extends ViewModel>, ViewModel> viewModelMap =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(HomePageViewModel.class, viewModelEntry).build();
    this.viewModelMapProvider = viewModelMap;
    // Fully qualified because the nested ViewModelFactoryProvider of this class has the same
    // simple name and would otherwise be chosen; this one turns the view-model map into a
    // ViewModelFactory.
    javax.inject.Provider factoryProvider = new home.provider.ViewModelFactoryProvider(viewModelMap);
    this.analyticsProvider =
        !(factoryProvider instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(factoryProvider) : factoryProvider;
    // Unlike the DoubleCheck wrappers, ConfigProvider asks configSource for a RequestManager on
    // every get.
    ConfigProvider requestManagerProvider = new ConfigProvider(configSource);
    this.userProvider = requestManagerProvider;
    // Built from the RequestManager provider and the repository provider; the wrapper below makes
    // ratingProvider return one adapter to every fragment.
    javax.inject.Provider rowAdapterProvider = new HomeAdapterProvider(requestManagerProvider, remoteDataSourceProvider);
    this.ratingProvider =
        !(rowAdapterProvider instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(rowAdapterProvider) : rowAdapterProvider;
    // userProvider is the same ConfigProvider object as requestManagerProvider, so both adapters
    // draw their RequestManager from configSource.
    javax.inject.Provider kidsAdapterProvider = new HomeListAdapterProvider(userProvider, remoteDataSourceProvider);
    this.pagerProvider =
        !(kidsAdapterProvider instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(kidsAdapterProvider) : kidsAdapterProvider;
  }

  @Override
  public void onStructurePageSelected(StructurePageFragment fragment) {
    // The factory provider is cached, so this fragment and the three kids fragments all receive
    // one shared ViewModelFactory.
    fragment.viewModelFactory = analyticsProvider.get();
    fragment.homeListAdapter = ratingProvider.get();
    // Built directly around the cached HomePageApi, so each call gives the fragment a new
    // repository object instead of taking one from localDataSourceProvider.
    fragment.repository = new HomePageRepositoryImp(homeRepositoryProvider.get());
    // Throws ClassCastException if preferencesSource does not implement PreferencesComponent, and
    // NullPointerException with the quoted message if it returns null.
    fragment.sharedPreferences =
        Objects.requireNonNull(((PreferencesComponent) preferencesSource).getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void onKidsCharacterSelected(KidsCharacterFragment kidsCharacterFragment) {
    kidsCharacterFragment.viewModelFactory = analyticsProvider.get();
    // The RequestManager comes straight from configSource cast to GlideComponent, with the same
    // null check, not through the cached adapters.
    kidsCharacterFragment.requestManager =
        Objects.requireNonNull(((GlideComponent) configSource).requestManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void onKidsHomeSelected(KidsHomeFragment kidsHomeFragment) {
    kidsHomeFragment.viewModelFactory = analyticsProvider.get();
    kidsHomeFragment.homeListAdapter = ratingProvider.get();
    kidsHomeFragment.repository = new HomePageRepositoryImp(homeRepositoryProvider.get());
    kidsHomeFragment.sharedPreferences =
        Objects.requireNonNull(((PreferencesComponent) preferencesSource).getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    // pagerProvider is cached, so this is the same KidsRowAdapter instance that
    // onKidsSeriesSelected creates if that callback ran first.
    kidsHomeFragment.kidsHomeListAdapter = pagerProvider.get();
  }

  @Override
  public void onKidsSeriesSelected(KidsSeriesFragment kidsSeriesFragment) {
    // Instantiates the cached adapter; the instance is not kept here.
    pagerProvider.get();
    kidsSeriesFragment.viewModelFactory = analyticsProvider.get();
    kidsSeriesFragment.requestManager =
        Objects.requireNonNull(((GlideComponent) configSource).requestManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Raw Provider whose get returns Object; the constructor's unchecked assignment treats it as a
   * Provider of Retrofit.Builder.
   */
  public static class ViewModelFactoryProvider implements javax.inject.Provider {
    public final NetworkMarker networkSource;

    public ViewModelFactoryProvider(NetworkMarker networkSource) {
      this.networkSource = networkSource;
    }

    @Override
    public Object get() {
      // Casts on every call, throwing ClassCastException if networkSource is not a
      // NetworkComponent, and NullPointerException with the quoted message if retrofitBuilder
      // returns null.
      return Objects.requireNonNull(((NetworkComponent) networkSource).retrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Raw, uncached provider of the RequestManager; each get reaches configSource again.
   */
  public static class ConfigProvider implements javax.inject.Provider {
    public final app.core.marker.Marker configSource;

    public ConfigProvider(app.core.marker.Marker configSource) {
      this.configSource = configSource;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(((GlideComponent) configSource).requestManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
