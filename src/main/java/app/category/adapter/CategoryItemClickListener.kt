/*
 * Forwards a tap on a category row to the adapter's listener, passing the row item's alias and tag
 * id.
 */
package app.category.adapter

import android.view.View
import co.selmeno.category.data.model.Object

internal class CategoryItemClickListener(
    val holder: CategoryRecyclerViewAdapter.ViewHolder,
    val item: Object,
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.adapter.listener.onCategoryClick(item.alias, item.tagId)
    }
}
