/*
 * Lifecycle observer whose onCreate and onDestroy callbacks each throw a NullPointerException when
 * the observed lifecycle reaches those states.
 */
package co.selmeno.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DialogFragmentViewLifecycleObserver
    : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
