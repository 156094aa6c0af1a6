/*
 * Each get makes a new Retrofit builder from the gateway address, a Gson converter, the ApiResult
 * call adapter and a call factory over the OkHttp client provider.
 */
package app.network.client

import app.network.adapter2.ResultCallAdapterFactory
import app.state.holder.AppContext
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Provider

/**
 * Provides the Retrofit builder every service is created from: the gateway as base URL, Gson, the
 * ApiResult call adapter, and the OkHttp client, created on the first call.
 */
class RetrofitBuilderModule(
    private val gsonProvider: Provider<Gson>,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Provider<Retrofit.Builder> {
    /**
     * The base URL is read from AppContext.gateway for every builder, and Retrofit rejects a base
     * URL whose path does not end in a slash. DoubleCheck.lazy defers building the client until
     * ClientCallFactory first asks for it, then keeps returning that same client.
     */
    override fun get(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(AppContext.gateway)
        .addConverterFactory(GsonConverterFactory.create(gsonProvider.get()))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .callFactory(ClientCallFactory(DoubleCheck.lazy(okHttpClientProvider)))
}
