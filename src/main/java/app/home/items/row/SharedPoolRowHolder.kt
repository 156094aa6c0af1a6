/*
 * Row holder that uses HorizontalProductAdapter, takes its views from a ListWithRetryBinding and
 * attaches its own pool, since the base class is given null.
 */
package app.home.items.row

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.home.binding.ListWithRetryBinding
import app.homepage.presentation.home.rows.RowEventListener
import com.bumptech.glide.RequestManager
import ui.homepage.adapter.BaseProductAdapter
import ui.homepage.adapter.HorizontalProductAdapter

/**
 * Row holder bound to ListWithRetryBinding that applies the given
 * RecycledViewPool to its product list.
 */
open class SharedPoolRowHolder(
    binding: ViewBinding,
    context: Context,
    requestManager: RequestManager,
    recyclerListener: RowEventListener?,
    private val sharedPool: RecyclerView.RecycledViewPool?,
) : HomePageRowHolder(binding, context, requestManager, recyclerListener, null) {

    override fun createAdapter(requestManager: RequestManager): BaseProductAdapter =
        HorizontalProductAdapter(requestManager = requestManager)

    override fun bindViews() {
        // Any other binding returns early and leaves the base class's lateinit views unset, so
        // later use of them throws.
        val b = binding as? ListWithRetryBinding ?: return
        layTitle = b.layTitle
        txtTitle = b.txtTitle
        txtMore = b.txtMore
        recyclerViewRow = b.recyclerViewRow
        rootLayout = b.rootLayout
        loadingImage = b.loadingImage
        b.listLayout
    }

    /**
     * showFilters calls this just before attaching the adapter; with a null pool the list keeps
     * its own.
     */
    override fun applyRecycledPool() {
        sharedPool?.let { recyclerViewRow.setRecycledViewPool(it) }
    }
}
