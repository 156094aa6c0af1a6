/*
 * Each get wraps the context provider in a SharedPreferencesFactory and returns its preferences.
 * OkHttpClientModule passes these preferences to ForeignParamInterceptor and to AuthInterceptor.
 */
package app.network.client

import android.content.Context
import android.content.SharedPreferences
import app.core.preferences.module.SharedPreferencesFactory
import javax.inject.Provider

/**
 * Provides the app's preferences file, where the interceptors read the stored token.
 */
class SharedPreferencesModule(private val contextProvider: Provider<Context>) : Provider<SharedPreferences> {
    override fun get(): SharedPreferences = SharedPreferencesFactory(contextProvider).get()
}
