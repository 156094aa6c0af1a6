/*
 * Base holder for a whole home-page row. The default bind only moves the lifecycle to STARTED and
 * does not use the parent argument; subclasses override it to fill their views.
 */
package app.home.items.row

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.selmeno.homepage.data.model.response.model.HomePageRow
import androidx.lifecycle.Lifecycle

open class RowViewHolder(view: View) : BaseLifecycleViewHolder<HomePageRow>(view){

    open fun bind(item: HomePageRow, parent: RecyclerView?)
    {

        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

}
