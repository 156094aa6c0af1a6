/*
 * Creates view models by looking up the requested class in an injected provider map and returning
 * that provider's instance.
 */
package app.core.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider

/**
 * A factory that creates view models from a map of registered providers.
 */
class ViewModelFactory(
    private val viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Keys match exact classes; unregistered ones throw rather than fall back.
        val creator = viewModelProviders[modelClass] ?: throw IllegalArgumentException("${modelClass.name} isn't registered in your dagger graph!")
        return creator.get() as T
    }

}
