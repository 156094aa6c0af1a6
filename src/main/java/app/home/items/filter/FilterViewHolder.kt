/*
 * Base RecyclerView holder for a single Filter item in a home row. The init block sets this holder
 * as the click handler for the whole item and then calls bindViews, which subclasses override to
 * map their own binding types onto the poster, title and salesBadge fields. bind then fills those
 * fields, and each write is null-safe, so a binding that lacks a view skips it. A tap on the item
 * is reported to the RowEventListener together with the holder's adapter position.
 */
package app.home.items.filter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.ItemCharacterBinding
import app.home.binding.ItemSeriesBinding
import app.view.utils.gone
import app.view.utils.visible
import androidx.viewbinding.ViewBinding
import app.homepage.isSalesType
import app.homepage.presentation.home.rows.RowEventListener
import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.filter.Filter
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

open class FilterViewHolder(val binding: ViewBinding, val context: Context, var recyclerListener: RowEventListener, val requestManager: RequestManager) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    init {
        // The whole item view goes to onClick below, which forwards the adapter position.
        itemView.setOnClickListener(this)

        bindViews()
    }

    var poster: ImageView? = null
    var title: TextView? = null
    var salesBadge: ImageView? = null

    /**
     * Both the series and the character layouts map their views the same way; any other binding
     * type assigns nothing here.
     */
    open fun bindViews()
    {
        when (binding) {
            is ItemSeriesBinding -> {
                val b = binding
                poster = b.imageRight // Access the ImageView directly
                title = b.textView // Access the TextView directly
                salesBadge = b.imageLeft // Access the ImageView directly
            }
            is ItemCharacterBinding -> {
                val b = binding
                poster = b.imageRight // Access the ImageView directly
                title = b.textView // Access the TextView directly
                salesBadge = b.imageLeft // Access the ImageView directly
            }
        }
    }



    open fun bind(item: Filter, mustUpdateView: Boolean, isWatchStarted: Boolean) {

        println("binding main view holder " + item.title)

        // A null title shows as an empty string rather than the text "null".
        title?.text = item.title ?: ""
        bindSalesType(item)

        val imageUrl = getPosterUrl(item)


        poster?.let {

            // Glide is always called, with an empty string when there is no URL, and the poster is
            // cropped with the corner radius from getPosterRadius.
            requestManager.asDrawable().load(imageUrl ?: "").transform(RoundedCorners(getPosterRadius())).into(it)
        }


    }

    open fun getPosterUrl(item: Filter): String? {
        // Only the first poster entry is used. A null or empty list, or a null entry, gives null.
        return item.poster?.firstOrNull()?.generateUrlImage()
    }

    /**
     * Shows the badge when isSalesType accepts the item's salesType and hides it otherwise, so a
     * recycled view does not keep an old state.
     */
    open fun bindSalesType(item: Filter) {
        if (item.salesType.isSalesType()) {

            salesBadge?.let {
                it.visible()
            }
        } else {
            salesBadge?.let {
                it.gone()
            }
        }
    }

    open fun getPosterRadius(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.main_poster_radius)
    }

    override fun onClick(v: View?) {

        recyclerListener.onItemClick(this.adapterPosition)
    }
}
