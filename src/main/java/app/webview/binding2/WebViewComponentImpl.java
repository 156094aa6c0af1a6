/*
 * Builds the provider chain for the web view screen and injects a WebViewFragment with it. The
 * constructor wires the providers once. Dispatchers, shared preferences and a Retrofit builder
 * come from the dependency objects passed in. The Retrofit builder feeds a TokenService, which is
 * wrapped into a repository, then a use case, and last a view model provider that also takes
 * dispatchers and preferences. The provider classes shown keep no result, so each get builds again
 * from its upstream provider. inject fills the fragment's client and view model factory; bind only
 * calls inject.
 */
package app.webview.binding2;

import android.content.Context;
import android.content.SharedPreferences;

import co.selmeno.tools.model.Client;
import co.selmeno.webview.presentation.WebViewFragment;

import app.core.injection.ViewModelFactory;
import app.state.holder.AppContext;
import app.state.contract.AppComponent;
import app.state.contract.Contract;
import app.dispatch.CoroutineDispatchers;
import app.dispatch.tag.DispatcherTag;
import app.dispatch.tag.DownloadRepositoryProvider;
import app.network.component.NetworkComponent;
import app.network.component.NetworkMarker;
import app.network.token.TokenService;
import app.marker.Marker;
import app.marker.PreferencesComponent;
import app.webview.data.WebViewRepositoryImp;
import app.webview.data.WebViewRepositoryImpProvider;
import app.webview.di.factory.TokenServiceFactory;
import app.webview.di.factory.WebViewRepositoryCacheFactory;
import app.webview.di.factory.WebViewRepositoryImpFactory;
import app.webview.domain.repository.WebViewRepository;
import app.webview.domain.usecase.WebViewUseCase;
import app.storage.StoreFactory;
import app.storage.WebViewViewModel;

import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewComponentImpl implements WebViewComponent {
    /**
     * Used only in inject, where it is cast to AppComponent to get the context.
     */
    public final Contract appComponent;
    public javax.inject.Provider<CoroutineDispatchers> dispatchersProvider;
    public javax.inject.Provider<SharedPreferences> preferencesProvider;
    public javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;
    public javax.inject.Provider<TokenService> tokenServiceProvider;
    public javax.inject.Provider<WebViewRepositoryImp> webViewRepositoryImpProvider;
    public javax.inject.Provider<WebViewRepository> webViewRepositoryProvider;
    public javax.inject.Provider<WebViewUseCase> webViewUseCaseProvider;
    public javax.inject.Provider<WebViewViewModel> webViewViewModelProvider;

    public WebViewComponentImpl(Contract appComponent, NetworkMarker networkDependencies, Marker preferencesDependencies,
            DispatcherTag configDependencies, WebViewComponentBuilder builder) {
        this.appComponent = appComponent;
        // The order matters. Each provider takes one created on an earlier line, so moving a line
        // up would pass a still-null field to its consumer.
        dispatchersProvider = new ConfigProvider(configDependencies);
        preferencesProvider = new PreferencesProvider(preferencesDependencies);
        retrofitBuilderProvider = new RetrofitBuilderProvider(networkDependencies);
        tokenServiceProvider = new TokenServiceFactory(retrofitBuilderProvider);
        webViewRepositoryImpProvider = new WebViewRepositoryImpProvider(tokenServiceProvider);
        webViewRepositoryProvider = new WebViewRepositoryImpFactory(webViewRepositoryImpProvider);
        webViewUseCaseProvider = new WebViewRepositoryCacheFactory(webViewRepositoryProvider);
        // The last link in the chain, built on three of the providers above.
        webViewViewModelProvider = new StoreFactory(dispatchersProvider, preferencesProvider, webViewUseCaseProvider);
    }

    @Override
    public void bind(WebViewFragment fragment) {
        // Identical to inject.
        inject(fragment);
    }

    @Override
    public void inject(WebViewFragment fragment) {
        try {
            Context context = ((AppComponent) appComponent).getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            Intrinsics.checkNotNullParameter(context, "context");
            // getPackageInfo can throw the checked PackageManager.NameNotFoundException; the catch
            // below rethrows it unchanged.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "context.packageManager.g\u2026            ).versionName");
            String market = AppContext.getMarket();
            // The client pairs the market from AppContext with this app's version name.
            fragment.client = new Client(market, versionName);
            // The map has exactly one key, WebViewViewModel. The provider itself is stored, not a
            // built view model.
            Map map = Collections.singletonMap(WebViewViewModel.class, webViewViewModelProvider);
            fragment.viewModelFactory = new ViewModelFactory(map);
        } catch (Throwable throwable) {
            // rethrow never returns; the throw only tells the compiler that this path ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as a missing package without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, is thrown as it is.
        throw (T) thrown;
    }

    /**
     * Adapts the network dependency to a provider and asks it again on every get.
     */
    public static class RetrofitBuilderProvider implements javax.inject.Provider {
        public final NetworkMarker networkDependencies;

        public RetrofitBuilderProvider(NetworkMarker networkDependencies) {
            super();
            this.networkDependencies = networkDependencies;
        }

        @Override
        public Object get() {
            // The cast throws ClassCastException if the dependency is not a NetworkComponent; a
            // null builder becomes a NullPointerException.
            Retrofit.Builder result = ((NetworkComponent) networkDependencies).retrofitBuilder();
            if (result == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                return result;
            }
        }
    }

    public static class PreferencesProvider implements javax.inject.Provider {
        public final Marker preferencesDependencies;

        public PreferencesProvider(Marker preferencesDependencies) {
            super();
            this.preferencesDependencies = preferencesDependencies;
        }

        @Override
        public Object get() {
            // Same pattern as above: the dependency must be a PreferencesComponent, and a null
            // result throws.
            SharedPreferences result = ((PreferencesComponent) preferencesDependencies).getSharedPreferences();
            if (result == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                return result;
            }
        }
    }

    public static class ConfigProvider implements javax.inject.Provider {
        public final DispatcherTag configDependencies;

        public ConfigProvider(DispatcherTag configDependencies) {
            super();
            this.configDependencies = configDependencies;
        }

        @Override
        public Object get() {
            // The value comes from getDownloadRepository on the dependency cast to
            // DownloadRepositoryProvider; a null result throws as in the other two providers.
            CoroutineDispatchers result = ((DownloadRepositoryProvider) configDependencies).getDownloadRepository();
            if (result == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                return result;
            }
        }
    }
}
