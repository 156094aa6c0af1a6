/*
 * Keeps the home row adapter's row handling but swaps in kids holders. Horizontal rows get
 * KidsRowHolder, auto rows get KidsRowRepoHolder and custom rows get KidsRowAltHolder. All three
 * use the binding from inflateBinding and the parent's recycler listener, reached through the
 * extension at the end of the file. The horizontal holder takes horizontalViewPool, while the
 * other two share viewPool.
 */
package app.kids.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.HomeBinding2
import app.home.items.row.RowViewHolder
import app.home.kidsrow.KidsRowAltHolder
import app.home.kidsrow.KidsRowHolder
import app.home.kidsrow.KidsRowRepoHolder
import app.homepage.presentation.home.rows.HomeRowAdapter
import app.homepage.repository.HomePageRepository
import co.selmeno.filmgardi.R
import com.bumptech.glide.RequestManager

class KidsRowAdapter constructor(
    val requestManager2: RequestManager,
    val repository2: HomePageRepository
) :
    HomeRowAdapter(requestManager2, repository2) {

    override fun createHorizontalRowHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RowViewHolder {
        return KidsRowHolder(
            inflateBinding(layoutInflater, parent),
            parent.context,
            requestManager2,
            getRecyclerListener(),
            horizontalViewPool
        )
    }

    /**
     * Of the three holders, only this one is given the repository.
     */
    override fun createAutoRowHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RowViewHolder {
        return KidsRowRepoHolder(
            inflateBinding(layoutInflater, parent),
            parent.context,
            requestManager2,
            getRecyclerListener(),
            repository2,
            viewPool
        )
    }

    override fun createCustomRowHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RowViewHolder {
        return KidsRowAltHolder(
            inflateBinding(layoutInflater, parent),
            parent.context,
            requestManager2,
            getRecyclerListener(),
            viewPool
        )
    }

    /**
     * Inflates the kids row layout and resolves each child it needs. Any missing id throws with
     * its resource name, so a layout edit that drops or renames a view fails as soon as a row
     * holder is created.
     */
    fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): HomeBinding2 {
        val view = layoutInflater.inflate(R.layout.item_kids_row, parent, false)
        val layTitle = view.findViewById<ConstraintLayout>(R.id.layTitle)
            ?: throw missingView(view, R.id.layTitle)
        val listLayout = view.findViewById<ConstraintLayout>(R.id.listLayout)
            ?: throw missingView(view, R.id.listLayout)
        val loadingImage = view.findViewById<ImageView>(R.id.loadingImage)
            ?: throw missingView(view, R.id.loadingImage)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView_row)
            ?: throw missingView(view, R.id.recyclerView_row)
        // The root must be a ConstraintLayout or this cast throws. It fills two slots of the
        // binding: the root and the constraint layout field.
        val constraintLayout = view as ConstraintLayout
        val txtMore = view.findViewById<Button>(R.id.txtMore)
            ?: throw missingView(view, R.id.txtMore)
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
            ?: throw missingView(view, R.id.txtTitle)
        
        // The arguments are positional and several share a type, so swapping two of them would
        // still compile but wire the wrong views. The root is passed first and sixth.
        return HomeBinding2(
            constraintLayout, layTitle, listLayout, loadingImage,
            recyclerView, constraintLayout, txtMore, txtTitle
        )
    }

    // Error thrown when a required child view is missing from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}

/** The row listener under the name the kids rows read it by. */
internal fun HomeRowAdapter.getRecyclerListener() = recyclerListener
