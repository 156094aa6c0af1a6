package app.home.items.row

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import y0.o.n
import y0.o.t
import y0.o.u

/**
 * The holder passes itself to u and returns the registry from i(), so each holder carries its own
 * registry.
 */
open class BaseLifecycleViewHolder<T> (view: View): RecyclerView.ViewHolder(view), t {

    open fun markCreated()
    {
        lifecycleRegistry.j(n.b.CREATED);

    }

    open fun markStarted(item: T)
    {
        lifecycleRegistry.j(n.b.STARTED);

    }


    /**
     * The registry starts with INITIALIZED. markCreated and markStarted later pass CREATED and
     * STARTED.
     */
    val lifecycleRegistry: u = u(this).apply {
        j(n.b.INITIALIZED)
    }

    override fun i(): n {
        return lifecycleRegistry
    }

}
