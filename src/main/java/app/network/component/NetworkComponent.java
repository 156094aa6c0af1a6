/*
 * Builds the networking graph in dependency order. Gson and the interceptor come from shared
 * holder providers, and SharedPreferences comes from the contract's context. An OkHttpClient is
 * built from the preferences and interceptor, and a Retrofit.Builder from Gson and that client.
 * Every provider except the context one is wrapped in DoubleCheck, so each object is made once,
 * lazily, when first needed. retrofitBuilder() is the entry point, and its first call pulls the
 * whole chain.
 */
package app.network.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import java.util.Objects;

import app.network.client.CacheModule;
import app.network.client.GsonModule;
import app.network.client.OkHttpClientModule;
import app.network.client.RetrofitBuilderModule;
import app.network.client.SharedPreferencesModule;
import app.state.contract.AppComponent;
import app.state.contract.Contract;

public final class NetworkComponent implements NetworkGraph {


    public javax.inject.Provider<Context> contextProvider;

    public javax.inject.Provider<Gson> gsonProvider;

    public javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    public javax.inject.Provider<HttpLoggingInterceptor> interceptorProvider;

    public javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    public javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;


    public NetworkComponent(Contract contract, NetworkComponentBuilder builder) {

        javax.inject.Provider gson = GsonModule.GsonHolder.instance;
        this.gsonProvider = !(gson instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(gson) : gson;

        this.contextProvider = new AppContextProvider(contract);

        javax.inject.Provider sharedPreferences = new SharedPreferencesModule(contextProvider);
        this.sharedPreferencesProvider =
                !(sharedPreferences instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(sharedPreferences) : sharedPreferences;

        javax.inject.Provider interceptor = CacheModule.CacheHolder.instance;
        // The instanceof test keeps an already wrapped provider from being wrapped a second time.
        if (!(interceptor instanceof dagger.internal.DoubleCheck)) {
            interceptor = dagger.internal.DoubleCheck.provider(interceptor);
        }
        this.interceptorProvider = interceptor;

        // Both fields must be set above this point, because the module keeps the references passed
        // now; a field still null here would stay null inside it.
        javax.inject.Provider okHttpClient = new OkHttpClientModule(sharedPreferencesProvider, interceptorProvider);
        if (!(okHttpClient instanceof dagger.internal.DoubleCheck)) {
            okHttpClient = dagger.internal.DoubleCheck.provider(okHttpClient);
        }
        this.okHttpClientProvider = okHttpClient;

        javax.inject.Provider retrofitBuilder = new RetrofitBuilderModule(gsonProvider, okHttpClientProvider);
        this.retrofitBuilderProvider =
                !(retrofitBuilder instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(retrofitBuilder) : retrofitBuilder;
    }

    @Override
    public Retrofit.Builder retrofitBuilder() {
        // After the first call the same Retrofit.Builder comes back each time, so changes a caller
        // makes to it are seen by later callers.
        return retrofitBuilderProvider.get();
    }


    public static class AppContextProvider implements javax.inject.Provider {

        public final Contract component;

        public AppContextProvider(Contract component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Not cached, so getContext runs on each get; a contract that is not an AppComponent
            // throws ClassCastException.
            return Objects.requireNonNull(
                    ((AppComponent) this.component).getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
