/*
 * Base view holder for one home page row: a title, an optional more button and a product list
 * whose items are Filter objects. bind records the row and sets up the header. It then loads items
 * either at once or once the row's autoFilterListCalling flag turns false. loadRowItems turns
 * children or the cached autoFilterList into filters, and showFilters lays them out in a posted
 * task as a grid or a reversed horizontal list. The row model keeps the horizontal scroll offset,
 * which scrollListener collects and showFilters replays; markCreated drops the observer and
 * listener left by the previous binding.
 */
package app.home.items.row

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.view.utils.getDimension
import app.view.utils.gone
import app.view.utils.visible
import app.utils.hide
import app.utils.show
import app.home.binding.ListWithButtonBinding
import app.homepage.presentation.home.rows.RowEventListener
import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter
import co.selmeno.homepage.presentation.homePage.adapter.RTLGridLayoutManager
import com.bumptech.glide.RequestManager
import ui.homepage.adapter.BaseProductAdapter

open class HomePageRowHolder(
    protected val binding: ViewBinding,
    protected val context: Context,
    protected val requestManager: RequestManager,
    var listener: RowEventListener?,
    private val recycledPool: RecyclerView.RecycledViewPool?,
) : RowViewHolder(binding.root), RowEventListener {

    /**
     * Filled by bindViews during construction; a binding that bindViews does not recognise leaves
     * these unset, and later access throws.
     */
    protected lateinit var loadingImage: ImageView
    protected lateinit var rootLayout: ConstraintLayout
    protected lateinit var recyclerViewRow: RecyclerView
    protected lateinit var txtMore: Button
    protected lateinit var txtTitle: TextView
    protected lateinit var layTitle: ConstraintLayout
    val adapter: BaseProductAdapter
    protected var currentRow: HomePageRow? = null
    /** The row under the name the continue-watching holders read, and setters for their views. */
    protected val rowItem get() = currentRow
    protected var footerLayout: ConstraintLayout? = null
    protected fun setTitleLayout(view: ConstraintLayout) { layTitle = view }
    protected fun setSubtitleText(view: TextView) { txtTitle = view }
    protected fun setMoreButton(view: Button) { txtMore = view }
    protected fun setRecyclerView(view: RecyclerView) { recyclerViewRow = view }
    @JvmName("assignRootLayout") protected fun setRootLayout(view: ConstraintLayout) { rootLayout = view }
    @JvmName("assignLoadingImage") protected fun setLoadingImage(view: ImageView) { loadingImage = view }
    protected var attachedRecyclerView: RecyclerView? = null
    /**
     * Cached layout manager, kept across binds and replaced only when the row switches between
     * grid and list.
     */
    protected var layoutManager: RecyclerView.LayoutManager? = null

    companion object {
        /**
         * Column count shared by all holders; it is read only when a new RTLGridLayoutManager is
         * created, so changing it leaves an existing grid as it is.
         */
        var spanCount = 3
    }

    init {
        // Both calls are open and run from the constructor, so overrides execute before a
        // subclass's own properties, and this class's scrollListener, are initialised.
        bindViews()
        adapter = createAdapter(requestManager)
    }

    override fun markCreated() {
        super.markCreated()
        // Removes the calling observer added in bind and the offset listener added in showFilters.
        currentRow?.removeObserversAutoFilterListCalling(this)
        recyclerViewRow.removeOnScrollListener(scrollListener)
        attachedRecyclerView = null
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Accumulates horizontal movement on the row model: scrolling by -120 then +40 leaves
        // scrollState at -80, replayed later as scrollBy(-80, 0).
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            currentRow?.apply {
                this.scrollState = (scrollState ?: 0) + dx
            }
        }
    }

    override fun bind(
        item: HomePageRow,
        view: RecyclerView?,
    ) {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        attachedRecyclerView = view
        showRow()
        currentRow = item
        if (item.mainTitle.isNullOrBlank()) {
            layTitle.gone()
        } else {
            if (layTitle.isVisible.not()) {
                layTitle.isVisible = true
            }
            txtTitle.text = item.mainTitle
        }
        // Grid rows never show the more button.
        if (item.hasShowMore() && !item.showGridList) {
            txtMore.isVisible = true
            txtMore.setOnClickListener(RowClickListener(this, item))
        } else {
            txtMore.isVisible = false
        }
        // While the row reports an auto-filter fetch in progress, loading waits; the observer
        // calls loadRowItems once the flag becomes false.
        if (item.autoFilterListCallingValue.not()) {
            println("autoLoad loadItems ${item.logicTag}")
            loadRowItems(item)
        } else {
            println("autoLoad observing ${item.logicTag}")
            item.observeAutoFilterListCalling(this@HomePageRowHolder) { isCalling ->
                println("autoLoad observeAutoFilterListCalling $isCalling ${item.logicTag}")
                if (isCalling.not()) {
                    loadRowItems(item)
                }
            }
        }
    }

    protected open fun loadRowItems(item: HomePageRow) {
        // Children take priority over autoFilterList; with neither, the row is collapsed and the
        // adapter emptied.
        if (!item.children.isNullOrEmpty()) {
            item.children?.map { it.toFilter() }?.also {
                showFilters(it)
            }
        } else {
            if (item.autoFilterList.isNullOrEmpty()) {
                hideRow()
                adapter.clear()
            } else {
                showFilters(item.autoFilterList!!)
            }
        }
    }

    protected open fun createAdapter(requestManager: RequestManager): BaseProductAdapter {
        return BaseProductAdapter(requestManager = requestManager)
    }

    // region override base function
    override fun onItemClick(position: Int) {
        // The holder is the adapter's listener; item clicks reach the outer listener as the filter
        // at that position, while row and filter callbacks are ignored.
        listener?.onFilterSelected(adapter.getItem(position))
    }

    override fun onRowClick(item: HomePageRow) {}

    override fun onFilterSelected(item: Filter) {}
    //endregion

    // region base logic
    protected fun showFilters(filterList: List<Filter>) {
        // Runs as a task posted to the list's view, so layout work happens after the current call
        // returns rather than inside bind.
        recyclerViewRow.post {
            showRow()
            loadingImage.hide()
            adapter.setRecyclerListener(this@HomePageRowHolder)
            // Grid rows get equal left and right padding and a vertical grid with spanCount
            // columns. List rows keep their left padding, get the right padding and use a
            // reverse-layout horizontal list.
            if (currentRow?.showGridList == true) {
                adapter.isGrid = true
                val horizontalPadding = getDimension(R.dimen._wpp4_2, context.resources)
                recyclerViewRow.setPadding(
                    horizontalPadding.toInt(),
                    recyclerViewRow.paddingTop,
                    horizontalPadding.toInt(),
                    recyclerViewRow.paddingBottom,
                )

                if (layoutManager !is RTLGridLayoutManager)
                    layoutManager = RTLGridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            } else {
                adapter.isGrid = false
                val horizontalPadding = getDimension(R.dimen._wpp4_2, context.resources)
                recyclerViewRow.setPadding(
                    recyclerViewRow.paddingLeft,
                    recyclerViewRow.paddingTop,
                    horizontalPadding.toInt(),
                    recyclerViewRow.paddingBottom,
                )

                // A null or grid manager becomes a linear one, while an existing linear one is
                // kept.
                if (layoutManager == null || layoutManager is RTLGridLayoutManager)
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    true
                )
            }
            if (recyclerViewRow.layoutManager != layoutManager)
            recyclerViewRow.layoutManager = layoutManager
            // Fixed size and the pool are set only when the adapter is attached, including after
            // loadAutoFilters detached it.
            if (recyclerViewRow.adapter != adapter) {
                recyclerViewRow.setHasFixedSize(true)
                applyRecycledPool()
                recyclerViewRow.adapter = adapter
            }
            if (recyclerViewRow.itemAnimator != null) {
                recyclerViewRow.itemAnimator = null
            }
            adapter.submitFilterList(filterList)
            if (recyclerViewRow.isVisible.not()) {
                recyclerViewRow.isVisible = true
            }
            // Restores the offset saved by scrollListener for this row.
            currentRow?.scrollState?.also {
                recyclerViewRow.scrollBy(it.toInt(), 0)
            }
            recyclerViewRow.addOnScrollListener(scrollListener)
        }
    }

    protected open fun applyRecycledPool() {
        recycledPool?.let {
            recyclerViewRow.setRecycledViewPool(it)
        }
    }

    protected open fun hideRow() {
        // Zero height, a hidden item view and a GONE root together keep a collapsed row from
        // taking space; showRow undoes all three.
        rootLayout.updateLayoutParams {
            this.height = 0
        }
        itemView.isVisible = false
        rootLayout.gone()
    }

    protected open fun showRow() {
        rootLayout.updateLayoutParams {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        itemView.show()
        rootLayout.show()
    }

    protected fun showLoading() {
        loadingImage.show()
    }

    protected open fun bindViews() {
        (binding as? ListWithButtonBinding)?.apply {
            this@HomePageRowHolder.layTitle = layTitle
            this@HomePageRowHolder.txtTitle = txtTitle
            this@HomePageRowHolder.txtMore = txtMore
            this@HomePageRowHolder.recyclerViewRow = recyclerViewRow
            this@HomePageRowHolder.rootLayout = rootLayout
            this@HomePageRowHolder.loadingImage = loadingImage
            listLayout
        }
    }

    //endregion
}
