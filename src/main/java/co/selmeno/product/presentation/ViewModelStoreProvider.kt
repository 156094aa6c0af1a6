/*
 * Supplies the ViewModelStore of the fragment held by a FragmentProvider, scoping view models to
 * that fragment.
 */
package co.selmeno.product.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val fragmentProvider: FragmentProvider) : () -> ViewModelStore {
    override fun invoke() = (fragmentProvider() as ViewModelStoreOwner).viewModelStore
}
