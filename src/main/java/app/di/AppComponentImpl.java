package app.di;

import app.dispatch.tag.DispatcherTag;
import app.core.marker.GlideComponent;
import app.core.glide.marker.GlideMarker;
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
import app.core.homepage.di.provider.HomeViewModelFactoryProvider;
import app.homepage.repository.HomePageRepository;
import app.homepage.usecase.ActorUseCaseProvider;
import app.homepage.usecase.ContinueWatchingListUseCase;
import app.homepage.usecase.ExclusiveOfferListUseCase;
import app.homepage.usecase.GenreUseCaseProvider;
import app.core.homepage.domain.usecase.HomePageRowUseCase;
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
import app.core.preferences.marker.PreferencesMarker;

import co.selmeno.homepage.presentation.homePage.StructurePageFragment;
import co.selmeno.homepage.presentation.kidsPage.KidsCharacterFragment;
import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment;
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment;

import h1.b0;

import i.d.a.j;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import y0.o.k0;

/**
 * Every provider is built once in the constructor, and the inject methods only read them. Field
 * names do not follow the held types, so go by the type parameter: ratingProvider supplies
 * HomeRowAdapter and pagerProvider supplies KidsRowAdapter.
 */
public final class AppComponentImpl implements AppComponent {
  public c1.a.a<b0.b> viewModelFactory;
  public c1.a.a<HomePageApi> homeRepositoryProvider;
  public c1.a.a<HomePageRepositoryImp> localDataSourceProvider;
  public c1.a.a<HomePageRepository> remoteDataSourceProvider;
  public c1.a.a<HomePageStructureUseCase> seriesProvider;
  public c1.a.a<HomePageRowUseCase> characterProvider;
  public c1.a.a<ContinueWatchingListUseCase> homeProvider;
  public c1.a.a<ExclusiveOfferListUseCase> seasonProvider;
  public c1.a.a<StructureRowUseCase> episodeProvider;
  public c1.a.a<ProductUseCase> kidsPlayerProvider;
  public c1.a.a<SerialUseCase> videoProvider;
  public c1.a.a<HomePageViewModel> playerViewModelProvider;
  public c1.a.a<Map<Class<? extends k0>, c1.a.a<k0>>> viewModelMapProvider;
  public c1.a.a<ViewModelFactory> analyticsProvider;
  public c1.a.a<j> userProvider;
  public c1.a.a<HomeRowAdapter> ratingProvider;
  public c1.a.a<KidsRowAdapter> pagerProvider;
  public final GlideMarker configSource;
  public final PreferencesMarker preferencesSource;

  /**
   * The raw c1.a.a locals make the assignments below unchecked.
   */
  @SuppressWarnings("unchecked")
  public AppComponentImpl(
      NetworkMarker networkSource,
      DispatcherTag dispatcherTag,
      PreferencesMarker preferencesSource,
      GlideMarker configSource) {
    // Each provider is built from ones created before it, so the statement order below is a
    // dependency order.
    this.preferencesSource = preferencesSource;
    this.configSource = configSource;
    // Not wrapped, so every get() calls retrofitBuilder() again and checks its result for null.
    ViewModelFactoryProvider networkProvider = new ViewModelFactoryProvider(networkSource);
    this.viewModelFactory = networkProvider;
    c1.a.a homeServiceProvider = new HomeServiceProvider(networkProvider);
    // The value is not used.
    Object uninitialized = z0.b.b.c;
    // Cache the instance unless the provider already does.
    if (!(homeServiceProvider instanceof z0.b.b)) {
      homeServiceProvider = new z0.b.b<>(homeServiceProvider);
    }
    this.homeRepositoryProvider = homeServiceProvider;
    // ModelProvider receives the wrapped homeServiceProvider, not networkProvider.
    ModelProvider repositoryImpFactory = new ModelProvider(homeServiceProvider);
    this.localDataSourceProvider = repositoryImpFactory;
    HomeRepositoryImpProvider repositoryProvider = new HomeRepositoryImpProvider(repositoryImpFactory);
    this.remoteDataSourceProvider = repositoryProvider;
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
    // These arguments are positional; keep them in the order the HomeViewModelFactory constructor
    // declares.
    c1.a.a viewModelProvider =
        new HomeViewModelFactory(
            structureFactory,
            rowFactory,
            continueWatchingFactory,
            exclusiveOfferFactory,
            structureRowFactory,
            productFactory,
            serialFactory);
    // Same wrapping as homeServiceProvider. A provider that already is a z0.b.b is kept as is, so
    // it is never wrapped twice.
    this.playerViewModelProvider =
        !(viewModelProvider instanceof z0.b.b) ? new z0.b.b<>(viewModelProvider) : viewModelProvider;
    // The map holds one entry per view model class. A new view model needs its own provider put
    // here before the map is built.
    LinkedHashMap map = i.h.a.a.R(1);
    c1.a.a<HomePageViewModel> viewModelEntry = playerViewModelProvider;
    // This throws NullPointerException with message "provider" if the field is still null, so
    // playerViewModelProvider must be assigned above.
    Objects.requireNonNull(viewModelEntry, "provider");
    map.put(HomePageViewModel.class, viewModelEntry);
    z0.b.d viewModelMap = new z0.b.d<>(map, null);
    this.viewModelMapProvider = viewModelMap;
    // analyticsProvider is what every inject method hands out as viewModelFactory.
    c1.a.a factoryProvider = new HomeViewModelFactoryProvider(viewModelMap);
    this.analyticsProvider =
        !(factoryProvider instanceof z0.b.b) ? new z0.b.b<>(factoryProvider) : factoryProvider;
    ConfigProvider requestManagerProvider = new ConfigProvider(configSource);
    this.userProvider = requestManagerProvider;
    // Reads the fields remoteDataSourceProvider and userProvider rather than locals. Both must be
    // assigned before these two adapters are built, or null is passed without a compile error.
    c1.a.a rowAdapterProvider = new HomeAdapterProvider(requestManagerProvider, remoteDataSourceProvider);
    this.ratingProvider =
        !(rowAdapterProvider instanceof z0.b.b) ? new z0.b.b<>(rowAdapterProvider) : rowAdapterProvider;
    c1.a.a kidsAdapterProvider = new HomeListAdapterProvider(userProvider, remoteDataSourceProvider);
    this.pagerProvider =
        !(kidsAdapterProvider instanceof z0.b.b) ? new z0.b.b<>(kidsAdapterProvider) : kidsAdapterProvider;
  }

  @Override
  public void inject(StructurePageFragment fragment) {
    fragment.viewModelFactory = analyticsProvider.get();
    fragment.homeRowAdapter = ratingProvider.get();
    // A new HomePageRepositoryImp is made on each injection; only the API behind it comes from the
    // provider.
    fragment.homePageRepository = new HomePageRepositoryImp(homeRepositoryProvider.get());
    // The cast throws ClassCastException if preferencesSource does not implement
    // PreferencesComponent. A null result fails here, at injection, rather than later inside the
    // fragment.
    fragment.sharedPreferences =
        Objects.requireNonNull(((PreferencesComponent) preferencesSource).getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(KidsCharacterFragment kidsCharacterFragment) {
    kidsCharacterFragment.viewModelFactory = analyticsProvider.get();
    // Reads configSource directly instead of going through userProvider; both end in
    // requestManager().
    kidsCharacterFragment.requestManager =
        Objects.requireNonNull(((GlideComponent) configSource).requestManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(KidsHomeFragment kidsHomeFragment) {
    kidsHomeFragment.viewModelFactory = analyticsProvider.get();
    kidsHomeFragment.homeRowAdapter = ratingProvider.get();
    kidsHomeFragment.homePageRepository = new HomePageRepositoryImp(homeRepositoryProvider.get());
    kidsHomeFragment.sharedPreferences =
        Objects.requireNonNull(((PreferencesComponent) preferencesSource).getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    kidsHomeFragment.kidsHomeListAdapter = pagerProvider.get();
  }

  @Override
  public void inject(KidsSeriesFragment kidsSeriesFragment) {
    // Instantiates the cached adapter; the instance is not kept here.
    pagerProvider.get();
    kidsSeriesFragment.viewModelFactory = analyticsProvider.get();
    kidsSeriesFragment.imageRequests =
        Objects.requireNonNull(((GlideComponent) configSource).requestManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * get() returns the network component's retrofitBuilder(), whatever the class name suggests. The
   * cast fails if networkSource is not a NetworkComponent.
   */
  public static class ViewModelFactoryProvider implements c1.a.a {
    public final NetworkMarker networkSource;

    public ViewModelFactoryProvider(NetworkMarker networkSource) {
      this.networkSource = networkSource;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(((NetworkComponent) networkSource).retrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unwrapped, so requestManager() is called on every get(), and a null result throws
   * NullPointerException.
   */
  public static class ConfigProvider implements c1.a.a {
    public final GlideMarker configSource;

    public ConfigProvider(GlideMarker configSource) {
      this.configSource = configSource;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(((GlideComponent) configSource).requestManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
