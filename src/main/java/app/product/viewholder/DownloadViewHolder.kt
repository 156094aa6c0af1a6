package app.product.viewholder

import app.actor.listener.PairListener
import app.product.binding.ButtonProgressBinding
import app.product.clicklisteners.LinkClickListener
import app.ui.adapter.BindingViewHolder
import app.ui.util.invisible
import app.ui.util.show
import co.selmeno.filmgardi.R
import co.selmeno.models.baloot.Link

/** This class is responsible to show [Link] to download */
class DownloadViewHolder(
    val binding: ButtonProgressBinding,
    val listener: PairListener
): BindingViewHolder<Any>(binding.root) {

    override fun bind(item: Any, position: Int, isFirst: Boolean) {
        // isFirst carries the loading state. When true, the spinner shows in place of the button.
        renderDownload(link = item as Link, loading = isFirst)
    }

    /** show button with [link] [loading] data.
     * @param link The [Link] data to show in [binding] when it's complete.
     * @param loading If is sets to true, render loading state.
     * */
    fun renderDownload(link: Link, loading: Boolean) {
        when {
            loading -> {
                show(binding.downloadLoading)
                invisible(binding.downloadBtn)
            }
            else -> {
                invisible(binding.downloadLoading)
                binding.downloadBtn.run {
                    val type = link.type
                    // the resolution is the number in front of the "p" (e.g. 720p)
                    val index = type.indexOf("p")
                    // Example: "720p" gives 720 and the excellent label. when takes the first
                    // range that matches, so a boundary value gets the lower band: 360 reads as
                    // poor and 480 as medium. Above 1080 the raw type is shown.
                    val quality = (if (index != -1) type.substring(0, index) else "")
                        .let { it.toIntOrNull() ?: -1 }
                        .let {
                            when (it) {
                                in 0..360 -> context.getString(R.string.poor_quality)
                                in 360..480 -> context.getString(R.string.medium_quality)
                                in 480..720 -> context.getString(R.string.good_quality)
                                in 720..1080 -> context.getString(R.string.excellent_quality)
                                else -> type
                            }
                        }
                    text = context.getString(R.string.product_quality_type, quality, type)
                    // loading is always false in this branch.
                    setOnClickListener(
                        LinkClickListener(
                            this@DownloadViewHolder,
                            loading,
                            link
                        )
                    )
                }
            }
        }
    }
}
