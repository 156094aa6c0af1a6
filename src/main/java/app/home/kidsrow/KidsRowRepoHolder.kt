/*
 * Builds a kids product row on AutoHomePageRowHolder, which also receives the HomePageRepository.
 * This class keeps the repository as a public val as well. At construction it copies the row's
 * views out of the HomeBinding2 into the holder's fields. The private properties only rename the
 * fields layTitle, txtTitle, txtMore and recyclerViewRow, so setting one of them writes that
 * field.
 */
package app.home.kidsrow

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.HomeBinding2
import app.home.items.row.AutoHomePageRowHolder
import app.homepage.repository.HomePageRepository
import app.homepage.presentation.home.rows.RowEventListener
import app.kids.adapter2.KidsProductAdapter
import com.bumptech.glide.RequestManager
import ui.homepage.adapter.BaseProductAdapter

open class KidsRowRepoHolder(
    val itemKidsRowBinding: HomeBinding2,
    context: Context,
    requestManager: RequestManager,
    recyclerListener: RowEventListener,
    val repository: HomePageRepository,
    recyclerPool: RecyclerView.RecycledViewPool?)
: AutoHomePageRowHolder(itemKidsRowBinding, context, requestManager, recyclerListener, repository, recyclerPool){

    /**
     * The adapter shares the RequestManager that this holder was constructed with.
     */
    override fun createAdapter(requestManager: RequestManager): BaseProductAdapter =KidsProductAdapter(requestManager)


    // The row's views under the names this holder sets them by.
    private var titleLayout: ConstraintLayout get() = layTitle; @JvmName("assign_titleLayout") set(value) { layTitle = value }
    private var titleView: TextView get() = txtTitle; @JvmName("assign_titleView") set(value) { txtTitle = value }
    private var moreButton: Button get() = txtMore; @JvmName("assign_moreButton") set(value) { txtMore = value }
    private var recyclerView: RecyclerView get() = recyclerViewRow; @JvmName("assign_recyclerView") set(value) { recyclerViewRow = value }

   /**
    * Runs after the AutoHomePageRowHolder constructor, so that constructor sees these fields
    * before they are filled from the binding.
    */
   init {
       titleLayout = itemKidsRowBinding.layTitle
       titleView = itemKidsRowBinding.txtTitle
       moreButton = itemKidsRowBinding.txtMore
       recyclerView = itemKidsRowBinding.recyclerViewRow
       rootLayout = itemKidsRowBinding.rootLayout
       loadingImage = itemKidsRowBinding.loadingImage
   }
}
