/*
 * Builds the home page's vertical list of rows. Each HomePageRow's type string picks a view type,
 * the view type picks a holder, and binding passes the row and recyclerView to RowViewHolder.bind.
 * Custom, auto and exclusive offer holders share viewPool, and horizontal holders share
 * horizontalViewPool, so nested item views can be reused across rows. The open create and inflate
 * methods let subclasses swap layouts or holders for each type.
 */
package app.homepage.presentation.home.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.home.binding.ItemHomeBannerBinding
import app.home.binding.ItemHomeRowBinding
import app.home.binding.ItemHomeRowContinueWatchingBinding
import app.home.binding.ItemHomeRowHorizontalBinding
import app.home.binding.ItemHomeSliderBinding
import app.home.items.row.AutoHomePageRowHolder
import app.home.items.row.BannerSliderViewHolder
import app.home.items.row.ContinueWatchingRowHolder
import app.home.items.row.HomePageRowHolder
import app.home.items.row.PooledRowHolder
import app.home.items.row.RowViewHolder
import app.home.items.row.SharedPoolRowHolder
import app.homepage.adapter.viewholder.slider.SliderViewHolder
import app.homepage.repository.HomePageRepository
import co.selmeno.homepage.data.model.response.model.HomePageRow
import com.bumptech.glide.RequestManager

open class HomeRowAdapter(
    private val requestManager: RequestManager,
    private val repository: HomePageRepository
) : DiffListAdapter<HomePageRow, RecyclerView.ViewHolder>() {

    /**
     * Every holder except the fallback one receives this listener, so it must be set before the
     * first onCreateViewHolder or the lateinit access throws.
     */
    lateinit var recyclerListener: RowEventListener
    /**
     * Handed to each holder on bind; it may be null.
     */
    var recyclerView: RecyclerView? = null

    protected val viewPool = RecyclerView.RecycledViewPool()
    protected val horizontalViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Only the continue watching, auto and exclusive offer holders receive the repository.
            5 -> ContinueWatchingRowHolder(
                ItemHomeRowContinueWatchingBinding.inflate(inflater, parent, false),
                parent.context,
                requestManager,
                recyclerListener,
                repository
            )

            4 -> {
                val view = ItemHomeBannerBinding.inflate(inflater, parent, false)
                BannerSliderViewHolder(view, parent.context, requestManager, recyclerListener)
            }

            3 -> {
                SliderViewHolder(
                    ItemHomeSliderBinding.inflate(inflater, parent, false),
                    parent.context,
                    requestManager,
                    recyclerListener
                )
            }

            2 -> createAutoRowHolder(inflater, parent)

            1 -> createCustomRowHolder(inflater, parent)

            6 -> createHorizontalRowHolder(inflater, parent)

            7 -> {
                PooledRowHolder(
                    inflateRowBinding(inflater, parent),
                    parent.context,
                    requestManager,
                    recyclerListener,
                    repository,
                    viewPool
                )
            }

            else -> {
                // The cast requires inflateRowBinding to return an ItemHomeRowBinding; a subclass
                // that returns another binding makes type 0 rows throw here.
                RowViewHolder((inflateRowBinding(inflater, parent) as ItemHomeRowBinding).root)
            }
        }
    }

    /**
     * Holders from this method and from createCustomRowHolder share viewPool, as do type 7
     * holders.
     */
    open fun createAutoRowHolder(inflater: LayoutInflater, parent: ViewGroup): RowViewHolder {
        return AutoHomePageRowHolder(
            inflateRowBinding(inflater, parent),
            parent.context,
            requestManager,
            recyclerListener,
            repository,
            viewPool
        )
    }

    open fun createCustomRowHolder(inflater: LayoutInflater, parent: ViewGroup): RowViewHolder {
        val itemSpanCount = HomePageRowHolder.spanCount
        return HomePageRowHolder(
            inflateRowBinding(inflater, parent),
            parent.context,
            requestManager,
            recyclerListener,
            viewPool
        )
    }

    /**
     * Used by custom, auto, exclusive offer and fallback rows; horizontal rows inflate their own
     * layout.
     */
    open fun inflateRowBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemHomeRowBinding.inflate(inflater, parent, false)
    }

    /**
     * Horizontal rows use their own binding and horizontalViewPool, kept apart from the pool the
     * other row types share.
     */
    open fun createHorizontalRowHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RowViewHolder {
        val binding = ItemHomeRowHorizontalBinding.inflate(inflater, parent, false)

        return SharedPoolRowHolder(
            binding, parent.context, requestManager, recyclerListener, horizontalViewPool
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)
        (holder as RowViewHolder).bind(row, recyclerView)
    }

    /**
     * For example, a row typed "banner" gives 4 and a BannerSliderViewHolder, while an unknown
     * type such as "grid" gives 0 and a plain RowViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.type) {
            "normal_custom" -> 1
            "normal_auto" -> 2
            "slider" -> 3
            "banner" -> 4
            "continue_watching" -> 5
            "horizontal" -> 6
            "exclusive_offers" -> 7
            else -> 0
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as RowViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as RowViewHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Every recycled holder is marked created before it can be rebound to another row.
        val lifecycleHolder = holder as RowViewHolder
        lifecycleHolder.markCreated()
    }

    /**
     * Identity and content both use full equality, so a row with any changed field counts as a
     * different item. The differ then reports a removal plus an insertion, which redraws the whole
     * list.
     */
    override fun isSameItem(oldItem: HomePageRow, newItem: HomePageRow): Boolean {
        return oldItem == newItem
    }

    override fun isSameContent(oldItem: HomePageRow, newItem: HomePageRow): Boolean {
        return oldItem == newItem
    }

    /**
     * Empty input is ignored; otherwise the differ's current rows are copied with newRows added at
     * the end, and the new list instance is submitted for diffing.
     */
    open fun appendRows(newRows: List<HomePageRow>) {
        if (newRows.isNotEmpty()) {
            if (newRows.isNotEmpty()) {
                val combinedRows = differ.currentList.toMutableList().apply {
                    addAll(newRows)
                }
                differ.submitList(combinedRows)
            }
        }
    }
}
