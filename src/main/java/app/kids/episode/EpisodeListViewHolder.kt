/*
 * Binds one row of the kids episode screen: each start builds a fresh KidsEpisodeAdapter in a
 * two-column vertical grid and subscribes it to the shared products LiveData, keyed by this row's
 * position. The holder itself is the LifecycleOwner for that observation, so delivery follows its
 * lifecycle. SeasonProductsObserver submits the matching list and hides the loading image, and
 * item clicks travel through EpisodeItemListener back to this holder's listener.
 */
package app.kids.episode

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.ImageListBinding
import app.home.items.row.BaseLifecycleViewHolder
import app.homepage.presentation.home.rows.RowEventListener
import app.kids.adapter2.KidsEpisodeAdapter
import co.selmeno.homepage.data.model.response.model.product.Product
import com.bumptech.glide.RequestManager
import androidx.lifecycle.MutableLiveData

class EpisodeListViewHolder(
    val itemKidsEpisodeListBinding: ImageListBinding,
    internal val listener: RowEventListener?,
    internal val products: MutableLiveData<MutableMap<Int, List<Product>>>?,
    private val requestManager: RequestManager,
) : BaseLifecycleViewHolder<Int>(itemKidsEpisodeListBinding.root) {


    override fun markStarted(modelPosition: Int) {
        bindEpisodes(modelPosition)
    }


    /**
     * Calls super.markStarted itself because markStarted delegates here; position chooses the
     * entry of the products map this row shows, for example position 2 displays products[2].
     */
    fun bindEpisodes(position: Int) {
        super.markStarted(position)
        itemKidsEpisodeListBinding.apply {
            // A new adapter per bind means no items carry over from an earlier position, and the
            // grid stays empty until the LiveData delivers a value.
            val adapter = KidsEpisodeAdapter(requestManager)
            adapter.setRecyclerListener(
                EpisodeItemListener(
                    adapter,
                    this@EpisodeListViewHolder,
                    position
                )
            )
            // Two columns, scrolling vertically, not reversed.
            val spanCount = 2
            val layoutManager = GridLayoutManager(recyclerView.context, spanCount, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // The RecyclerView's size may change as adapter contents change.
            recyclerView.setHasFixedSize(false)
            // If products is null, no observer is added and the loading image stays visible;
            // otherwise a value already held is delivered once the holder is started.
            products?.observe(
                this@EpisodeListViewHolder,
                SeasonProductsObserver(
                    adapter,
                    this@EpisodeListViewHolder,
                    position
                )
            )
        }
    }

}
