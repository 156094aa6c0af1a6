/*
 * Lets each RecyclerView holder act as its own LifecycleOwner. The registry starts in INITIALIZED,
 * and markCreated and markStarted move it to CREATED and STARTED. Lifecycle-bound collectors that
 * use the holder as owner follow those states.
 */
package app.home.items.row

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class BaseLifecycleViewHolder<T> (view: View): RecyclerView.ViewHolder(view), LifecycleOwner {

    open fun markCreated()
    {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

    }

    /**
     * The item argument is not used; only the state changes.
     */
    open fun markStarted(item: T)
    {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

    }


    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this).apply {
        currentState = Lifecycle.State.INITIALIZED
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

}
