package app.home.kidsrow

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.HomeBinding2
import app.home.items.row.HomePageRowHolder
import app.homepage.presentation.home.rows.RowEventListener
import app.kids.adapter2.KidsProductAdapter
import com.bumptech.glide.RequestManager
import ui.homepage.adapter.BaseProductAdapter

open class KidsRowAltHolder(
    val itemKidsRowBinding: HomeBinding2,
    context: Context,
    requestManager: RequestManager,
    recyclerListener: RowEventListener,
    recyclerPool: RecyclerView.RecycledViewPool?)
: HomePageRowHolder(itemKidsRowBinding, context, requestManager, recyclerListener, recyclerPool){

    /**
     * Items in this row are rendered through KidsProductAdapter.
     */
    override fun createAdapter(requestManager: RequestManager): BaseProductAdapter =KidsProductAdapter(requestManager)


    /**
     * This runs after the HomePageRowHolder constructor, so the base cannot see these views during
     * its own setup. recyclerPool may be null and goes straight to the base.
     */
    init {
        layTitle = itemKidsRowBinding.contentLayout
        txtTitle = itemKidsRowBinding.titleText
        txtMore = itemKidsRowBinding.actionButton
        recyclerViewRow = itemKidsRowBinding.recyclerView
        rootLayout = itemKidsRowBinding.rootView
        loadingImage = itemKidsRowBinding.imageView
    }
}
