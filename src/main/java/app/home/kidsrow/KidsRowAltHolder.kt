package app.home.kidsrow

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.HomeBinding2
import app.home.items.row.HomePageRowHolder
import app.homepage.presentation.home.rows.RowEventListener
import app.kids.adapter2.KidsProductAdapter
import i.d.a.j
import ui.homepage.adapter.BaseProductAdapter

open class KidsRowAltHolder(
    val itemKidsRowBinding: HomeBinding2,
    context: Context,
    requestManager: j,
    recyclerListener: RowEventListener,
    recyclerPool: RecyclerView.RecycledViewPool?)
: HomePageRowHolder(itemKidsRowBinding, context, requestManager, recyclerListener, recyclerPool){

    /**
     * Items in this row are rendered through KidsProductAdapter.
     */
    override fun createAdapter(requestManager: j): BaseProductAdapter =KidsProductAdapter(requestManager)


    /**
     * This runs after the HomePageRowHolder constructor, so the base cannot see these views during
     * its own setup. recyclerPool may be null and goes straight to the base.
     */
    init {
        titleLayout = itemKidsRowBinding.layTitle
        titleView = itemKidsRowBinding.txtTitle
        moreButton = itemKidsRowBinding.txtMore
        recyclerView = itemKidsRowBinding.recyclerViewRow
        rootLayout = itemKidsRowBinding.rootLayout
        loadingImage = itemKidsRowBinding.loadingImage
        listLayout = itemKidsRowBinding.listLayout
    }
}
