/*
 * Shows one row per entry in episodeIds, each built from the kids episode list layout and wrapped
 * in an EpisodeListViewHolder. Each holder receives the row listener, the shared
 * season-to-episodes live data and the Glide request manager. Holders capture itemListener and
 * episodesBySeason when they are created, so set both before the list first lays out. A later
 * change reaches only holders created after it.
 */
package app.kids.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.ImageListBinding
import app.homepage.presentation.home.rows.RowEventListener
import app.kids.episode.EpisodeListViewHolder
import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.product.Product
import com.bumptech.glide.RequestManager
import androidx.lifecycle.MutableLiveData

class KidsEpisodeAdapter constructor(
    val requestManager: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var episodeIds: List<Int> = emptyList()
    var itemListener: RowEventListener? = null
    var episodesBySeason: MutableLiveData<MutableMap<Int, List<Product>>>? = null

    var layoutInflater: LayoutInflater? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is built once from the first parent's context and reused for every later
        // holder.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.context)
        val inflate = layoutInflater!!.inflate(R.layout.item_kids_episode_list, parent, false)
        // Each lookup throws with the resource name if the layout lacks that id, so a renamed id
        // fails when the holder is created.
        val loadingImage = inflate.findViewById<ImageView>(R.id.loading_image)
            ?: throw missingView(inflate, R.id.loading_image)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw missingView(inflate, R.id.recyclerView)
        return EpisodeListViewHolder(
            ImageListBinding(
                inflate as ConstraintLayout,
                loadingImage,
                recyclerView
            ),
            itemListener, episodesBySeason, requestManager
        )
    }

    override fun getItemCount(): Int {
        return episodeIds.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is set on every bind, so a recycled view always ends up turned 180 degrees about
        // its vertical axis, whatever it showed before.
        holder.itemView.rotationY = 180f
        (holder as EpisodeListViewHolder).bindEpisodes(episodeIds[position])
    }

    // Error thrown when a required child view is missing from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
