/*
 * Shows a two-list dialog for a serial: a horizontal season strip and a paged grid of episodes,
 * with a loading bar. loadEpisodes asks the controller inherited by scrollListener for one page
 * and shows the progress bar. SerialLoadHandler fills the lists, clears isLoading and advances
 * currentPage, and PagingScrollListener reads those flags to decide when to request the next page.
 * Season and product picks arrive through DialogCallback, and onDismiss runs callBackDismiss
 * unconditionally.
 */
package rendatia

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.player.api.PlayerApi
import app.ui.dialog.BaseDialog
import callbacks.DialogCallback
import app.player.binding2.ProgressListBinding
import app.util.show
import co.selmeno.filmgardi.R
import co.selmeno.models.product.Product
import co.selmeno.player.dialog.model.RendaTiaData
import com.bumptech.glide.RequestManager

class MaximumDialog<T> constructor(
    context: Context,
    requestManager: RequestManager,
    val playerService: PlayerApi
) : BaseDialog<ProgressListBinding, T>(context),
    DialogInterface.OnDismissListener, DialogCallback {

    lateinit var rendaTiaData: RendaTiaData
    lateinit var callBack: (T) -> Unit
    lateinit var callBackDismiss: () -> Unit
    val requestManager = requestManager

    val scrollListener = SerialScrollListener()
    /**
     * isLoading, isLastPage and currentPage are paging state shared with PagingScrollListener and
     * SerialLoadHandler; currentPage counts pages received, starting at 0.
     */
    var isLoading = false
    var isLastPage = false
    var currentPage = 0

    /**
     * Sets isLoading before the request so scrolling can't start a second load meanwhile; binding
     * must already exist.
     */
    fun loadEpisodes(alias: String, season: Int, page: Int, pageSize: Int = 20) {
        binding!!.run {
            isLoading = true
            scrollListener.controller.getEpisode(alias, season, page, pageSize)
            progressBar.show()
        }

    }

    override fun onSeasonSelected(season: Int) {
        binding!!.run {
            // A new season drops the episode adapter and resets paging, so the next response
            // starts a fresh list; the same season just requests currentPage again.
            if (rendaTiaData.currentSeason != season) {
                episodesList.adapter = null
                rendaTiaData = rendaTiaData.copy(currentSeason = season)
                currentPage = 0
                isLastPage = false
            }
            loadEpisodes(rendaTiaData.alias, season, currentPage)
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun onProductSelected(product: Product) {
        callBack(product as T)
        dismiss()
    }

    override fun inflateLayout(): ProgressListBinding {
        val view = layoutInflater.inflate(R.layout.dialog_maximum_layout, null, false)
        // Fails on the first missing child view, naming its resource
        fun <V : View> requireView(id: Int): V = view.findViewById<V>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val binding = ProgressListBinding(
            view as ConstraintLayout,
            requireView<RecyclerView>(R.id.dialog_first_list),
            requireView<ConstraintLayout>(R.id.dialog_max_close),
            requireView<ImageView>(R.id.dialog_max_close_icon),
            requireView<TextView>(R.id.dialog_max_close_text),
            requireView<TextView>(R.id.dialog_max_title),
            requireView<RecyclerView>(R.id.dialog_second_list),
            requireView<ProgressBar>(R.id.dialog_second_list_loading)
        )
        setOnDismissListener(this)
        setContentView(binding.rootLayout)
        // Both -1 values are MATCH_PARENT, so the dialog fills the window.
        window?.setLayout(-1, -1)
        return binding
    }

    override fun onDismiss(di: DialogInterface?) {
        callBackDismiss()
        di?.dismiss()
    }

}
