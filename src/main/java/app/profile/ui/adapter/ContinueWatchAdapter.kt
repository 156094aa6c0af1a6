/*
 * Shows continue-watching rows in a RecyclerView: each row gets a rotating rounded background, a
 * progress bar, a rounded poster loaded through the given Glide RequestManager, and a title.
 * onCreateViewHolder inflates a row binding into ContinueWatchViewHolder, and onBindViewHolder
 * fills it from the list entry at that position. The two color counters are adapter-wide state
 * carried from one bind to the next, so the color a row gets depends on the order in which rows
 * are bound. A row click goes to ContinueWatchClickListener, which reaches the TextCallback
 * through the holder's adapter property.
 */
package app.profile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.factory.ProfileViewHelpers
import app.profile.callbacks.TextCallback
import app.util.toImageUrl
import app.watch.binding.ContinueWatchRowItemBinding
import co.selmeno.filmgardi.R
import co.selmeno.profile.data.model.continuewatch.ContinueWatch
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ContinueWatchAdapter(
        private val requestManager: RequestManager,
        private val continueWatchList: ArrayList<ContinueWatch>,
        val listener: TextCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The 1-based position at which the current three-row color cycle turns green; 0 means a new
     * cycle starts at the next bind.
     */
    private var progressIndex = 0
    /**
     * Set to two past the cycle's first 1-based position and used only to derive progressIndex.
     */
    private var progressLimit = 0

    override fun getItemCount(): Int {
        return continueWatchList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContinueWatchViewHolder(ContinueWatchRowItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ContinueWatchViewHolder.
        val viewHolder = (holder as ContinueWatchViewHolder)

        val currentItem = continueWatchList[position]
        viewHolder.binding.run {
            // Row backgrounds cycle purple, green, red across consecutively bound rows
            val currentIndex = position + 1
            // A cycle starting at position 0 gives currentIndex 1, progressLimit 3 and
            // progressIndex 2. Positions 0, 1 and 2 then bind purple, green and red, and the red
            // branch resets both counters so position 3 starts the next cycle.
            if (progressIndex == 0) {
                progressLimit = currentIndex + 2
                progressIndex = progressLimit - 1
            }

            val context = viewHolder.binding.continueWatchView.context
            continueWatchView.background = when {
                currentIndex < progressIndex -> {
                    ProfileViewHelpers.createRoundedBackground(context,
                            ContextCompat.getColor(context, R.color.transparent),
                            ContextCompat.getColor(context, R.color.purple))
                }
                currentIndex == progressIndex -> {
                    ProfileViewHelpers.createRoundedBackground(context,
                            ContextCompat.getColor(context, R.color.transparent),
                            ContextCompat.getColor(context, R.color.green_light))

                }
                currentIndex > progressIndex -> {
                    progressIndex = 0
                    progressLimit = 0
                    ProfileViewHelpers.createRoundedBackground(context,
                            ContextCompat.getColor(context, R.color.transparent),
                            ContextCompat.getColor(context, R.color.red_light))
                }
                else -> {
                    null
                }
            }

            // Percent of twice halfDuration, truncated by integer division. For example, total 30
            // and halfDuration 30 give 3000 / 60 = 50. A halfDuration of 0 or none gives progress
            // 0.
            val progressDivisor = (currentItem.halfDuration?.toIntOrNull() ?: 0) * 2
            continueWatchProgress.progress = if (progressDivisor == 0) 0 else ((currentItem.total.toInt() * 100) / progressDivisor)
            continueWatchPoster.let {
                // The corner radius comes from a dimension resource, truncated to whole pixels.
                requestManager
                        .load(currentItem.poster.toImageUrl())
                        .transform(RoundedCorners(it.context.resources
                                .getDimension(R.dimen._wpp0_8).toInt()))
                        .into(it)
            }
            continueWatchTitle.text = currentItem.title

            // The listener keeps the holder and item of this bind, and a click sends the item's
            // alias to the callback.
            root.setOnClickListener(ContinueWatchClickListener(viewHolder, position, currentItem))
        }
    }


    inner class ContinueWatchViewHolder(val binding: ContinueWatchRowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Lets ContinueWatchClickListener reach the enclosing adapter's listener from the holder
         * alone.
         */
        val adapter: ContinueWatchAdapter
            get() = this@ContinueWatchAdapter
    }
}
