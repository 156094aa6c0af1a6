/*
 * Shows the steps of a kids-mode dialog as list pages, with the view type taken straight from the
 * position. Position 0 builds the options page, position 1 the confirm page, and any later
 * position the age page. Each branch inflates its layout, resolves every child into a binding and
 * passes that page's callbacks to its holder. Binding then hands the itemIds entry at the same
 * position to markStarted. The callbacks are read when a holder is created, so they must be
 * assigned before the list first lays out.
 */
package app.kids.adapter.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.DialogConfirmBinding
import app.home.binding.DialogOptionsBinding
import app.home.binding.DialogPlayerBinding
import app.home.items.row.BaseLifecycleViewHolder
import app.kids.dialog.KidsDialogFirstViewHolder
import app.kids.dialog.KidsDialogSecondViewHolder
import app.kids.dialog.KidsDialogThirdViewHolder
import co.selmeno.filmgardi.R

class KidsDialogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Cached on the first call to onCreateViewHolder and built from that parent's context.
     */
    var layoutInflater: LayoutInflater? = null
    /**
     * The first page uses the kid, parent and exit callbacks, the second uses parent and
     * permission, and the third uses the two age callbacks. onParentClick is shared by the first
     * two pages.
     */
    var onKidClick: (() -> Any)? = null
    var onParentClick: (() -> Any)? = null
    var onExitClick: (() -> Any)? = null
    var onPermissionClick: (() -> Any)? = null
    var onAge3to7Click: (() -> Any)? = null
    var onAge7to9Click: (() -> Any)? = null
    /**
     * Holds one entry per page, so its size is the page count. Entries may be null and are passed
     * on as they are.
     */
    var itemIds: List<Int?> = emptyList()

    /**
     * Returning the position gives each page its own view type, so pages never trade recycled
     * holders. For example, with three itemIds the positions 0, 1 and 2 give types 0, 1 and 2. A
     * fourth position would give type 3 and land in the else branch as another age page.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.context)
        // Only types 0 and 1 are matched explicitly. Type 2 and every higher type build the third
        // page.
        return when (viewType) {
            0 -> {
                val inflate = layoutInflater!!.inflate(R.layout.kids_dialog_first, parent, false)
                // The layout root must be a ConstraintLayout, or this cast throws a
                // ClassCastException.
                val constraintLayout = inflate as ConstraintLayout
                // Each lookup throws with the resource name if the id is missing from this layout,
                // so a layout mismatch surfaces here and not in a holder.
                val buttonsGuidLine2 = inflate.findViewById<Guideline>(R.id.buttonsGuidLine2)
                    ?: throw missingView(inflate, R.id.buttonsGuidLine2)
                val exitButton = inflate.findViewById<TextView>(R.id.exitButton)
                    ?: throw missingView(inflate, R.id.exitButton)
                val kidButton = inflate.findViewById<Button>(R.id.kidButton)
                    ?: throw missingView(inflate, R.id.kidButton)
                val padding = inflate.findViewById<View>(R.id.padding)
                    ?: throw missingView(inflate, R.id.padding)
                val padding1 = inflate.findViewById<View>(R.id.padding1)
                    ?: throw missingView(inflate, R.id.padding1)
                val parentButton = inflate.findViewById<Button>(R.id.parentButton)
                    ?: throw missingView(inflate, R.id.parentButton)
                val picture = inflate.findViewById<ImageView>(R.id.picture)
                    ?: throw missingView(inflate, R.id.picture)
                val pictureGuidLine = inflate.findViewById<Guideline>(R.id.pictureGuidLine)
                    ?: throw missingView(inflate, R.id.pictureGuidLine)
                val pictureGuidLine2 = inflate.findViewById<Guideline>(R.id.pictureGuidLine2)
                    ?: throw missingView(inflate, R.id.pictureGuidLine2)
                val text = inflate.findViewById<TextView>(R.id.text)
                    ?: throw missingView(inflate, R.id.text)
                // The arguments are positional, and several are of the same View, Button or
                // Guideline type. A swapped pair would still compile but wire the wrong views, so
                // keep this order in step with the constructor.
                val binding = DialogOptionsBinding(
                    constraintLayout, buttonsGuidLine2, exitButton, kidButton, padding, padding1,
                    parentButton, picture, pictureGuidLine, pictureGuidLine2, text
                )
                // The callbacks are read at this moment. Assigning a new lambda later does not
                // reach a holder that already exists.
                KidsDialogFirstViewHolder(
                    binding,
                    onKidClick,
                    onParentClick,
                    onExitClick
                )
            }
            1 -> {
                val inflate = layoutInflater!!.inflate(R.layout.kids_dialog_secound, parent, false)
                val constraintLayout = inflate as ConstraintLayout
                val buttonLayout = inflate.findViewById<ConstraintLayout>(R.id.button_layout)
                    ?: throw missingView(inflate, R.id.button_layout)
                val buttonsGuidLine2 = inflate.findViewById<Guideline>(R.id.buttonsGuidLine2)
                    ?: throw missingView(inflate, R.id.buttonsGuidLine2)
                val padding1 = inflate.findViewById<View>(R.id.padding1)
                    ?: throw missingView(inflate, R.id.padding1)
                // On this page parentButton is looked up as a TextView, whereas the first page
                // looks it up as a Button.
                val parentButton = inflate.findViewById<TextView>(R.id.parentButton)
                    ?: throw missingView(inflate, R.id.parentButton)
                val permissionButton = inflate.findViewById<Button>(R.id.permissionButton)
                    ?: throw missingView(inflate, R.id.permissionButton)
                val picture = inflate.findViewById<ImageView>(R.id.picture)
                    ?: throw missingView(inflate, R.id.picture)
                val pictureGuidLine = inflate.findViewById<Guideline>(R.id.pictureGuidLine)
                    ?: throw missingView(inflate, R.id.pictureGuidLine)
                val pictureGuidLine2 = inflate.findViewById<Guideline>(R.id.pictureGuidLine2)
                    ?: throw missingView(inflate, R.id.pictureGuidLine2)
                val text = inflate.findViewById<TextView>(R.id.text)
                    ?: throw missingView(inflate, R.id.text)
                val text2 = inflate.findViewById<TextView>(R.id.text2)
                    ?: throw missingView(inflate, R.id.text2)
                val binding = DialogConfirmBinding(
                    constraintLayout, buttonLayout, buttonsGuidLine2, padding1,
                    parentButton, permissionButton, picture, pictureGuidLine, pictureGuidLine2, text, text2
                )
                // Gets the same onParentClick as the first page, together with the permission
                // callback.
                KidsDialogSecondViewHolder(
                    binding,
                    onParentClick,
                    onPermissionClick
                )
            }
            else -> {
                // Serves the else branch: position 2 and any higher position inflate this age
                // selection layout.
                val inflate = layoutInflater!!.inflate(R.layout.kids_dialog_third, parent, false)
                val constraintLayout = inflate as ConstraintLayout
                val age3_7 = inflate.findViewById<Button>(R.id.age3_7)
                    ?: throw missingView(inflate, R.id.age3_7)
                val age7_9 = inflate.findViewById<Button>(R.id.age7_9)
                    ?: throw missingView(inflate, R.id.age7_9)
                val buttonsGuidLine2 = inflate.findViewById<Guideline>(R.id.buttonsGuidLine2)
                    ?: throw missingView(inflate, R.id.buttonsGuidLine2)
                val exitButton = inflate.findViewById<TextView>(R.id.exitButton)
                    ?: throw missingView(inflate, R.id.exitButton)
                val padding = inflate.findViewById<View>(R.id.padding)
                    ?: throw missingView(inflate, R.id.padding)
                val padding1 = inflate.findViewById<View>(R.id.padding1)
                    ?: throw missingView(inflate, R.id.padding1)
                val picture = inflate.findViewById<ImageView>(R.id.picture)
                    ?: throw missingView(inflate, R.id.picture)
                val pictureGuidLine = inflate.findViewById<Guideline>(R.id.pictureGuidLine)
                    ?: throw missingView(inflate, R.id.pictureGuidLine)
                val pictureGuidLine2 = inflate.findViewById<Guideline>(R.id.pictureGuidLine2)
                    ?: throw missingView(inflate, R.id.pictureGuidLine2)
                val text = inflate.findViewById<TextView>(R.id.text)
                    ?: throw missingView(inflate, R.id.text)
                // Holds both age buttons plus an exit view, using the same positional ordering as
                // the other two bindings.
                val binding = DialogPlayerBinding(
                    constraintLayout, age3_7, age7_9, buttonsGuidLine2, exitButton, padding, padding1,
                    picture, pictureGuidLine, pictureGuidLine2, text
                )
                // Only the two age callbacks are handed to this holder.
                KidsDialogThirdViewHolder(
                    binding,
                    onAge3to7Click,
                    onAge7to9Click
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return itemIds.size
    }

    /**
     * Every holder made above is cast to BaseLifecycleViewHolder of Int?. markStarted receives the
     * itemIds entry for the same position as the page, null included.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseLifecycleViewHolder<Int?>).markStarted(
            itemIds[position]
        )
    }

    // Error thrown when a required child view is missing from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
