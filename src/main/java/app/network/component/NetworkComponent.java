package app.network.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import f1.c0;

import h1.b0;

import java.util.Objects;

import app.network.client.CacheModule;
import app.network.client.GsonModule;
import app.network.client.OkHttpClientModule;
import app.network.client.RetrofitBuilderModule;
import app.network.client.SharedPreferencesModule;
import app.state.contract.AppComponent;
import app.state.contract.Contract;

/**
 * Assembles the network graph. retrofitBuilder() returns whatever retrofitBuilderProvider yields.
 */
public final class NetworkComponent implements NetworkGraph {


    public c1.a.a<Context> contextProvider;

    public c1.a.a<Gson> gsonProvider;

    public c1.a.a<SharedPreferences> sharedPreferencesProvider;

    public c1.a.a<f1.o0.a> interceptorProvider;

    public c1.a.a<c0> okHttpClientProvider;

    public c1.a.a<b0.b> retrofitBuilderProvider;


    /**
     * Order matters here. Each module receives provider fields assigned above it, so moving a step
     * later would pass null into the module that needs it.
     */
    public NetworkComponent(Contract contract, NetworkComponentBuilder builder) {

        c1.a.a gson = GsonModule.GsonHolder.instance;
        Object sentinel = z0.b.b.c;
        this.gsonProvider = !(gson instanceof z0.b.b) ? new z0.b.b<>(gson) : gson;

        this.contextProvider = new AppContextProvider(contract);

        c1.a.a sharedPreferences = new SharedPreferencesModule(contextProvider);
        this.sharedPreferencesProvider =
                !(sharedPreferences instanceof z0.b.b) ? new z0.b.b<>(sharedPreferences) : sharedPreferences;

        c1.a.a interceptor = CacheModule.CacheHolder.instance;
        if (!(interceptor instanceof z0.b.b)) {
            interceptor = new z0.b.b<>(interceptor);
        }
        this.interceptorProvider = interceptor;

        // Needs sharedPreferencesProvider and interceptorProvider set beforehand. Both are the
        // wrapped fields, not the raw modules.
        c1.a.a okHttpClient = new OkHttpClientModule(sharedPreferencesProvider, interceptorProvider);
        if (!(okHttpClient instanceof z0.b.b)) {
            okHttpClient = new z0.b.b<>(okHttpClient);
        }
        this.okHttpClientProvider = okHttpClient;

        // Takes the wrapped gson and OkHttp providers, so every layer beneath the builder goes
        // through z0.b.b.
        c1.a.a retrofitBuilder = new RetrofitBuilderModule(gsonProvider, okHttpClientProvider);
        this.retrofitBuilderProvider =
                !(retrofitBuilder instanceof z0.b.b) ? new z0.b.b<>(retrofitBuilder) : retrofitBuilder;
    }

    @Override
    public b0.b retrofitBuilder() {
        return retrofitBuilderProvider.get();
    }


    public static class AppContextProvider implements c1.a.a {

        public final Contract component;

        public AppContextProvider(Contract component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Any contract that is not an AppComponent fails the cast. A null context throws with
            // this message.
            return Objects.requireNonNull(
                    ((AppComponent) this.component).getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
