/*
 * Lifecycle observer whose only override, onDestroy, throws a NullPointerException when the
 * observed lifecycle is destroyed.
 */
package co.selmeno.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DialogFragmentViewLifecycleOwnerObserver
    : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
