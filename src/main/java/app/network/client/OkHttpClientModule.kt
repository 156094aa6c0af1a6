/*
 * Builds a new OkHttpClient on each get. The preferences from the first provider go to both the
 * parameter interceptor and the authenticator, and the logging interceptor comes from the second
 * provider.
 */
package app.network.client

import android.content.SharedPreferences
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.ForeignParamInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Provider

/**
 * Builds the OkHttp client: the token and region interceptor, the logger, and the authenticator
 * that refreshes the token on a 401.
 */
class OkHttpClientModule(
    private val preferencesProvider: Provider<SharedPreferences>,
    private val interceptorProvider: Provider<HttpLoggingInterceptor>
) : Provider<OkHttpClient> {
    /**
     * Interceptors run in the order they are added, so the logger records each request after
     * ForeignParamInterceptor has changed it. The authenticator is consulted only when a response
     * asks for authentication.
     */
    override fun get(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ForeignParamInterceptor(preferencesProvider.get()))
        .addInterceptor(interceptorProvider.get())
        .authenticator(AuthInterceptor(preferencesProvider.get()))
        .build()
}
