/*
 * Wires the product screen's object graph by hand. initialize chains providers from the network,
 * context and dispatcher components through the repository and the use cases up to two view-model
 * providers, and bindFragment fills a ProductFragment's fields from them. RetrofitServiceProvider
 * and ClientProvider build new objects on each get(), so repeated calls down the chain yield fresh
 * instances. Builder collects the components and passes them to the constructor.
 */
package app.product.di.component;

import android.content.Context;

import app.product.di.component.ProductComponentModule;
import app.core.injection.ViewModelFactory;
import app.core.marker.GlideComponent;
import app.core.marker.Marker;
import app.dispatch.CoroutineDispatchers;
import app.dispatch.tag.DispatcherTag;
import app.dispatch.tag.DownloadRepositoryProvider;
import co.selmeno.downloadmanager.service.DownloadManager;
import app.network.component.NetworkComponent;
import app.network.component.NetworkMarker;
import app.product.controller.ClientProvider;
import app.product.controller.GsonProvider;
import app.product.controller.ProductCartProvider;
import app.product.controller.ProductDataSourceProvider;
import app.product.controller.ProductDetailProvider;
import app.product.controller.ProductFavoriteProvider;
import app.product.controller.ProductListProvider;
import app.product.controller.ProductRepositoryImpProvider;
import app.product.controller.ProductUpdateProvider;
import app.product.controller.RetrofitServiceProvider;
import app.product.api.ContentApi;
import app.data.remote.ApiServiceProvider;
import app.data.remote.ProductRepositoryImp;
import app.product.domain.ActorUseCase;
import app.product.domain.BalootUseCase;
import app.product.domain.GishehUseCase;
import app.product.domain.ProductCategoryProvider;
import app.product.domain.ProductSearchProvider;
import app.product.domain.ProductUseCase;
import app.product.domain.PusheUseCase;
import app.product.domain.RelatedUseCase;
import app.product.domain.SerialUseCase;
import app.product.domain.DortetoUseCase;
import app.product.render.ProductViewModel;
import app.product.render.ScreenModelProvider;
import app.actor.presenter.ActorViewModel;
import app.actor.presenter.RepositoryFactoryProvider;
import app.product.repository.ProductRepository;
import app.state.contract.AppComponent;
import app.state.contract.Contract;
import co.selmeno.product.presentation.ProductFragment;
import co.selmeno.tools.model.Client;

import com.google.gson.GsonBuilder;

import dagger.internal.DaggerCollections;

import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("unchecked")
public final class ProductComponentImpl implements ProductFragmentBinder {


  /**
   * Kept so injection can cast it to GlideComponent for the image request manager; any other
   * Marker type fails that cast when a fragment is bound.
   */
  public final Marker appComponent;
  /**
   * Cast to AppComponent both by ContextProvider and by injectProductFragment to fetch the
   * Context.
   */
  public final Contract contextComponent;
  /**
   * Supplies the CoroutineDispatchers handed to both view-model providers, through ConfigProvider.
   */
  public javax.inject.Provider<CoroutineDispatchers> configProvider;
  public javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;
  public javax.inject.Provider<ContentApi> retrofitServiceProvider;

  /**
   * Concrete repository provider built by ApiServiceProvider from the API, client and Gson
   * providers; only productRepository reads it.
   */
  public javax.inject.Provider<ProductRepositoryImp> productRepositoryProvider;

  /**
   * Returns the same objects as productRepositoryProvider, typed as the interface; every use-case
   * provider is built on this one.
   */
  public javax.inject.Provider<ProductRepository> productRepository;

  public javax.inject.Provider<ProductUseCase> productListProvider;

  public javax.inject.Provider<DortetoUseCase> productUpdateProvider;

  public javax.inject.Provider<PusheUseCase> productDetailProvider;

  public javax.inject.Provider<GishehUseCase> productCategoryProvider;
  public javax.inject.Provider<SerialUseCase> productCartProvider;

  public javax.inject.Provider<RelatedUseCase> productFavoriteProvider;

  public javax.inject.Provider<BalootUseCase> productSearchProvider;

  public javax.inject.Provider<ActorUseCase> productDataSourceProvider;
  /**
   * Registered in getViewModelProviders under ProductViewModel.class, with viewModelFactory under
   * ActorViewModel.class.
   */
  public javax.inject.Provider<ProductViewModel> productViewModel;
  public javax.inject.Provider<ActorViewModel> viewModelFactory;

  public javax.inject.Provider<Context> contextProvider;
  /**
   * Feeds only the repository chain; injectProductFragment builds the fragment's Client through
   * ClientProvider.buildClient instead of this provider.
   */
  public javax.inject.Provider<Client> clientProvider;

  /**
   * The two final fields are set before initialize runs, and every provider field stays null until
   * initialize returns.
   */
  public ProductComponentImpl(
      Contract contextComponent,
      NetworkMarker retrofitBuilderComponent,
      ProductComponentModule productComponentModule,
      Marker appComponent,
      DispatcherTag configComponent) {

    this.appComponent = appComponent;
    this.contextComponent = contextComponent;
    initialize(productComponentModule, configComponent, appComponent, retrofitBuilderComponent, contextComponent);

  }

  /**
   * Order matters: each provider is created only after the providers it wraps, because each
   * constructor captures the field's value at that moment; moving a line above its dependency
   * would pass null in and fail on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ProductComponentModule productComponentModule, final DispatcherTag configComponent,
      final Marker appComponent, final NetworkMarker retrofitBuilderComponent,
      final Contract contextComponent) {

    this.configProvider = new ConfigProvider(configComponent);

    this.retrofitBuilderProvider = new RetrofitBuilderProvider(retrofitBuilderComponent);

    this.retrofitServiceProvider = new RetrofitServiceProvider(this.retrofitBuilderProvider);

    this.contextProvider = new ContextProvider(contextComponent);
    this.clientProvider = new ClientProvider(contextProvider);

    // GsonHolder.INSTANCE is one shared GsonProvider, but each of its get() calls still creates a
    // new Gson.
    this.productRepositoryProvider = new ApiServiceProvider(retrofitServiceProvider, clientProvider,GsonProvider.GsonHolder.INSTANCE);
    this.productRepository = new ProductRepositoryImpProvider(productRepositoryProvider);
    this.productListProvider = new ProductListProvider(productRepository);

    this.productUpdateProvider = new ProductUpdateProvider(productRepository);
    this.productDetailProvider = new ProductDetailProvider(productRepository);
    this.productCategoryProvider = new ProductCategoryProvider(productRepository);
    this.productCartProvider = new ProductCartProvider(productRepository);
    this.productFavoriteProvider = new ProductFavoriteProvider(productRepository);
    this.productSearchProvider = new ProductSearchProvider(productRepository);
    this.productDataSourceProvider = new ProductDataSourceProvider(productRepository);

    // Receives the dispatcher provider and seven use-case providers, all built on the same
    // productRepository provider.
    this.productViewModel = new ScreenModelProvider(configProvider,productListProvider,productUpdateProvider,productDetailProvider,productCategoryProvider,
        productCartProvider,productFavoriteProvider,productSearchProvider);

    // The actor view model needs only the dispatchers and the ActorUseCase provider.
    this.viewModelFactory = new RepositoryFactoryProvider(configProvider,productDataSourceProvider);

  }

  /**
   * The fragment's fields are set in place, so the instance returned by injectProductFragment is
   * not needed here.
   */
  @Override
  public void bindFragment(ProductFragment instance) {
    injectProductFragment(instance);
  }


  @SuppressWarnings("CanBeFinal")
  private ProductFragment injectProductFragment(ProductFragment instance) {
    instance.viewModelFactory = getViewModelProviders();
    // A null request manager throws NullPointerException with the given message, and an
    // appComponent that is not a GlideComponent throws ClassCastException.
    instance.requestManager = Objects.requireNonNull(((GlideComponent) appComponent).requestManager(),
        "Cannot return null from a non-@Nullable component method");
    instance.downloadManagerController = new DownloadManager();
    instance.gson = new GsonBuilder().create();
    // Because buildClient is called directly, a missing package makes NameNotFoundException escape
    // from injection unwrapped.
    instance.client = ClientProvider.buildClient(Objects.requireNonNull(((AppComponent) contextComponent).getContext(),
        "Cannot return null from a non-@Nullable component method"));
        return instance;
  }

  /**
   * Builds a new factory on each call, mapping each view-model class to its provider, for example
   * ProductViewModel.class to productViewModel; the map is sized for the two entries put into it.
   */
  public final ViewModelFactory getViewModelProviders() {
    Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
    map.put(ProductViewModel.class, this.productViewModel);
    map.put(ActorViewModel.class, this.viewModelFactory);
    Map viewModelProviders;
    if (map.isEmpty()) {
      viewModelProviders = Collections.emptyMap();
    } else {
      // The unmodifiable wrapper stops changes through the map handed to ViewModelFactory.
      viewModelProviders = Collections.unmodifiableMap(map);
    }
    return new ViewModelFactory(viewModelProviders);
  }


  /**
   * Fetches the Context from the context component on every get() by casting it to AppComponent; a
   * null context throws NullPointerException with the given message.
   */
  public static class ContextProvider implements javax.inject.Provider<Context> {
    public final Contract contextComponent;
    public ContextProvider(Contract contextComponent) {
      this.contextComponent = contextComponent;
    }
    @Override
    public Context get() {
      return Objects.requireNonNull(((AppComponent) contextComponent).getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the network component for a Retrofit.Builder on each get(); RetrofitServiceProvider
   * builds from whatever comes back, so whether the builder is shared is up to that component.
   */
  public static class RetrofitBuilderProvider implements javax.inject.Provider<Retrofit.Builder> {
    public final NetworkMarker retrofitBuilderComponent;

    public RetrofitBuilderProvider(NetworkMarker retrofitBuilderComponent) {
      this.retrofitBuilderComponent = retrofitBuilderComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Objects.requireNonNull(((NetworkComponent) retrofitBuilderComponent).retrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Obtains the CoroutineDispatchers by casting the dispatcher component to
   * DownloadRepositoryProvider and returning its getDownloadRepository() result, throwing
   * NullPointerException on null.
   */
  public static class ConfigProvider implements javax.inject.Provider<CoroutineDispatchers> {
    public final DispatcherTag configComponent;

    public ConfigProvider(DispatcherTag configComponent) {
      this.configComponent = configComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Objects.requireNonNull(((DownloadRepositoryProvider) configComponent).getDownloadRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every setter except contextComponent rejects null at once; a setter that is never called
   * leaves its field null, and build() passes it on unchecked.
   */
  static class Builder {
    private Contract contextComponent;
    private ProductComponentModule productComponentModule;
    private NetworkMarker retrofitBuilderComponent;
    private Marker appComponent;
    private DispatcherTag configComponent;

    public Builder contextComponent(Contract contextComponent){
      this.contextComponent = contextComponent;
      return this;
    }

    public Builder retrofitBuilderComponent(NetworkMarker retrofitBuilderComponent) {
      this.retrofitBuilderComponent = Objects.requireNonNull(retrofitBuilderComponent);
      return this;
    }

    public Builder configComponent(DispatcherTag configComponent) {
      this.configComponent = Objects.requireNonNull(configComponent);
      return this;
    }

    /**
     * Sets productComponentModule, despite the method's name.
     */
    public Builder homeControllerModule(ProductComponentModule productComponentModule) {
      this.productComponentModule = Objects.requireNonNull(productComponentModule);
      return this;
    }

    public Builder appComponent(Marker appComponent) {
      this.appComponent = Objects.requireNonNull(appComponent);
      return this;
    }


    public ProductFragmentBinder build() {
      return new ProductComponentImpl(contextComponent,retrofitBuilderComponent,productComponentModule,appComponent,configComponent);
    }

  }

}
