/*
 * Wires the category screen's object graph by hand and injects a CategoryFragment with it. The
 * constructor builds a chain of Providers, each wrapping the one assigned before it: Retrofit
 * builder, service, repository implementation, repository interface, use case, and finally the
 * presenter. The presenter also takes coroutine dispatchers from the dispatcher dependency. None
 * of the providers here caches, so each presenter request builds a new presenter, use case,
 * repository and Retrofit service. inject gives the fragment a ViewModelFactory keyed by
 * CategoryPresenter and a Glide request manager taken from the app component.
 */
package app.category.di;

import app.category.di.provider.CategoryRepositoryImpProvider;
import app.category.di.provider.CategoryServiceProvider;
import app.category.di.provider.CategoryUseCaseProvider;
import category.domain.repository.CategoryRepository;
import category.domain.usecase.CategoryUseCase;
import category.data.api.CategoryService;
import app.category.repository.di.CategoryRepositoryImp;
import app.category.repository.di.CategoryRepositoryImpModule;
import app.category.viewmodel.CategoryPresenter;
import app.category.viewmodel.CategoryViewModelFactoryProvider;
import app.core.injection.ViewModelFactory;
import app.core.marker.GlideComponent;
import app.core.marker.Marker;
import app.dispatch.CoroutineDispatchers;
import app.dispatch.tag.DispatcherTag;
import app.dispatch.tag.DownloadRepositoryProvider;
import app.network.component.NetworkComponent;
import app.network.component.NetworkMarker;

import co.selmeno.category.presentation.CategoryFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryComponent implements CategoryComponentApi {
  /**
   * Kept only so inject can read the request manager from it.
   */
  public final Marker appComponent;

  public Provider<CoroutineDispatchers> commonDependencyProvider;

  public Provider<Retrofit.Builder> retrofitProvider;

  public Provider<CategoryService> categoryServiceProvider;

  public Provider<CategoryRepositoryImp> categoryRepositoryImpProvider;

  public Provider<CategoryRepository> categoryRepositoryProvider;

  public Provider<CategoryUseCase> categoryUseCaseProvider;

  public Provider<CategoryPresenter> categoryViewModelFactory;

  /**
   * Order matters: each provider reads the field assigned just before it. Moving an assignment
   * above the one it depends on would pass null into that provider, and the failure would only
   * show up at the first get.
   */
  public CategoryComponent(
      NetworkMarker networkMarker,
      Marker appComponent,
      DispatcherTag dispatcherTag,
      CategoryModule categoryModule) {
    this.appComponent = appComponent;
    this.commonDependencyProvider =
        (Provider<CoroutineDispatchers>)
            new CategoryCommonProvider(dispatcherTag);

    this.retrofitProvider =
        (Provider<Retrofit.Builder>)
            new CategoryNetworkProvider(networkMarker);

    this.categoryServiceProvider =
        (Provider<CategoryService>) new CategoryServiceProvider(retrofitProvider);
    this.categoryRepositoryImpProvider =
        (Provider<CategoryRepositoryImp>)
            new CategoryRepositoryImpModule(categoryServiceProvider);
    this.categoryRepositoryProvider =
        (Provider<CategoryRepository>)
            new CategoryRepositoryImpProvider(categoryRepositoryImpProvider);
    this.categoryUseCaseProvider =
        (Provider<CategoryUseCase>)
            new CategoryUseCaseProvider(categoryRepositoryProvider);
    // The only provider the fragment reaches. It pulls dispatchers and a use case, which in turn
    // pulls the rest of the chain.
    this.categoryViewModelFactory =
        (Provider<CategoryPresenter>)
            new CategoryViewModelFactoryProvider(
                commonDependencyProvider, categoryUseCaseProvider);
  }

  @Override
  public void inject(CategoryFragment fragment) {
    // Both entry points do the same work, so a caller may use either one.
    injectCategoryFragment(fragment);
  }

  @Override
  public void injectCategoryFragment(CategoryFragment fragment) {
    // The map has one entry, so this factory serves only CategoryPresenter. It stores the provider
    // rather than a built presenter, so nothing in the graph is created at injection time.
    Map map = Collections.singletonMap(CategoryPresenter.class, categoryViewModelFactory);
    fragment.viewModelFactory = new ViewModelFactory(map);
    // appComponent must also implement GlideComponent, or this cast throws ClassCastException
    // during injection. A null request manager throws NullPointerException with the message shown.
    fragment.requestManager =
        Objects.requireNonNull(
            ((GlideComponent) appComponent).requestManager(),
            "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapts the dispatcher dependency into a Provider. On every get it casts the tag to
   * DownloadRepositoryProvider and rejects a null result, instead of doing this once.
   */
  public static class CategoryCommonProvider implements Provider<CoroutineDispatchers> {
    public final DispatcherTag commonDependency;

    public CategoryCommonProvider(DispatcherTag commonDependency) {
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
   * Adapts the network dependency into a Provider of Retrofit builders. It casts to
   * NetworkComponent and rejects null on every call.
   */
  public static class CategoryNetworkProvider implements Provider<Retrofit.Builder> {
    public final NetworkMarker networkDependency;

    public CategoryNetworkProvider(NetworkMarker networkDependency) {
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
