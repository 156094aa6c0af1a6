/*
 * Backs a fragment's binding property: a read builds the binding from requireView() and caches it,
 * and observers on each view lifecycle clear the cache when that view is destroyed.
 */
package co.selmeno.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once per view lifecycle and drops the binding when that view is
 * destroyed; a binding of an earlier view (bound again while it was being destroyed) is not reused.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observing viewLifecycleOwnerLiveData with the fragment as owner hooks every new
                // view lifecycle, one for each created view; a null owner, sent when there is no
                // view, adds nothing.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws when no view exists, so reading the binding before the view is
        // created or after it is destroyed fails.
        val view = thisRef.requireView()
        return binding?.takeIf { it.root === view } ?: viewBindingFactory(view).also { binding = it }
    }
}
