/*
 * Wraps one fragment in a no-argument function that always returns that same instance.
 */
package co.selmeno.product.presentation

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
