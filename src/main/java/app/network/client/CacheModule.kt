/*
 * Supplies an OkHttp logging interceptor at BASIC level: request and response lines only, with no
 * headers or bodies. Each get builds a new interceptor, and CacheHolder exposes one shared module
 * instance to Java as a static field.
 */
package app.network.client

import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Provider

/**
 * Provides the interceptor that logs each request's line and status.
 */
class CacheModule : Provider<HttpLoggingInterceptor> {
    override fun get() = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    object CacheHolder {
        @JvmField
        val instance = CacheModule()
    }
}
