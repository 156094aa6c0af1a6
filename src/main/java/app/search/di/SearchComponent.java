/*
 * Wires the search screen's object graph by hand and injects a SearchFragment with it. The
 * constructor chains Providers from a Retrofit builder through the search service, repository
 * implementation and repository interface. The chain then splits into two use cases, a
 * SearchUseCase and a FilterUseCase, which both read the same repository provider. The view model
 * provider joins those two with coroutine dispatchers. inject gives the fragment a factory keyed
 * by SearchViewModel, a Glide request manager from the app component, and a new PersianDate.
 */
package app.search.di;

import app.core.injection.ViewModelFactory;
import app.core.marker.GlideComponent;
import app.core.marker.Marker;
import app.dispatch.CoroutineDispatchers;
import app.dispatch.tag.DispatcherTag;
import app.dispatch.tag.DownloadRepositoryProvider;
import app.network.component.NetworkComponent;
import app.network.component.NetworkMarker;
import app.search.data.api.SearchService;
import app.search.data.repository.ScreenFactoryProvider;
import app.search.data.repository.SearchRepositoryImpl;
import app.search.di.provider.SearchInteractorProvider;
import app.search.di.provider.SearchRepositoryImpProvider;
import app.search.di.provider.SearchServiceProvider;
import app.search.di.provider.SearchUseCaseProvider;
import app.search.domain.repository.SearchRepository;
import app.search.domain.usecase.FilterUseCase;
import app.search.domain.usecase.SearchUseCase;
import app.search.viewmodel.SearchViewModel;
import app.search.viewmodel.SearchViewModelFactoryProvider;

import co.selmeno.search.presentation.SearchFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

import saman.zamani.persiandate.PersianDate;

public final class SearchComponent implements SearchComponent2 {
  /**
   * Read only in inject, to obtain the request manager.
   */
  public final Marker appComponent;

  public Provider<CoroutineDispatchers> commonDependencyProvider;

  public Provider<Retrofit.Builder> retrofitProvider;

  public Provider<SearchService> searchServiceProvider;

  public Provider<SearchRepositoryImpl> searchRepositoryImpProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<SearchUseCase> searchUseCaseProvider;

  public Provider<FilterUseCase> searchInteractorProvider;

  public Provider<SearchViewModel> viewModelFactory;

  /**
   * Each assignment reads the field set before it, so this order is required. Reordering would
   * hand null providers to later ones.
   */
  public SearchComponent(
      NetworkMarker networkDependency,
      DispatcherTag commonDependency,
      Marker appComponent,
      SearchModule searchModule) {
    this.appComponent = appComponent;

    this.commonDependencyProvider =
        (Provider<CoroutineDispatchers>)
            new SearchCommonProvider(commonDependency);
    this.retrofitProvider =
        (Provider<Retrofit.Builder>)
            new SearchNetworkProvider(networkDependency);
    this.searchServiceProvider =
        (Provider<SearchService>) new SearchServiceProvider(retrofitProvider);
    this.searchRepositoryImpProvider =
        (Provider<SearchRepositoryImpl>)
            new ScreenFactoryProvider(searchServiceProvider);
    this.searchRepositoryProvider =
        (Provider<SearchRepository>)
            new SearchRepositoryImpProvider(searchRepositoryImpProvider);
    this.searchUseCaseProvider =
        (Provider<SearchUseCase>)
            new SearchUseCaseProvider(searchRepositoryProvider);
    // The filter use case is built from the same repository provider as the search use case. Each
    // calls get on it separately.
    this.searchInteractorProvider =
        (Provider<FilterUseCase>)
            new SearchInteractorProvider(searchRepositoryProvider);
    this.viewModelFactory =
        (Provider<SearchViewModel>)
            new SearchViewModelFactoryProvider(
                commonDependencyProvider, searchUseCaseProvider, searchInteractorProvider);
  }

  @Override
  public void inject(SearchFragment fragment) {
    // The single-entry map means the factory serves only SearchViewModel. It holds the provider,
    // so no view model is built here.
    Map map = Collections.singletonMap(SearchViewModel.class, viewModelFactory);
    fragment.viewModelFactory = new ViewModelFactory(map);
    // appComponent must implement GlideComponent, or this throws ClassCastException. A null
    // request manager throws NullPointerException with the message shown.
    fragment.requestManager =
        Objects.requireNonNull(
            ((GlideComponent) appComponent).requestManager(),
            "Cannot return null from a non-@Nullable component method");
    // A new PersianDate is created for each injected fragment rather than shared.
    fragment.persianDate = new PersianDate();
  }

  /**
   * On every get, casts the dispatcher tag to DownloadRepositoryProvider and rejects a null
   * result.
   */
  public static class SearchCommonProvider implements Provider<CoroutineDispatchers> {
    public final DispatcherTag commonDependency;

    public SearchCommonProvider(DispatcherTag commonDependency) {
      this.commonDependency = commonDependency;
    }

    @Override
    public CoroutineDispatchers get() {
      return Objects.requireNonNull(
          ((DownloadRepositoryProvider) commonDependency).getDownloadRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * On every get, casts the network dependency to NetworkComponent and rejects a null Retrofit
   * builder.
   */
  public static class SearchNetworkProvider implements Provider<Retrofit.Builder> {
    public final NetworkMarker networkDependency;

    public SearchNetworkProvider(NetworkMarker networkDependency) {
      this.networkDependency = networkDependency;
    }

    @Override
    public Retrofit.Builder get() {
      return Objects.requireNonNull(
          ((NetworkComponent) networkDependency).retrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
