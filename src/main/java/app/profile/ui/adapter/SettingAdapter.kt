/*
 * Renders settings rows in two layouts chosen per item: getItemViewType maps a NORMAL renderType
 * to the normal row and any other renderType to the simple row, and onCreateViewHolder inflates
 * the matching binding. The normal row shows a title plus an optional section title, button and
 * description. Its button click goes through SettingClickListener to the EditFieldCallback. The
 * simple row shows only its title and gets no click handler.
 */
package app.profile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.profile.callbacks.EditFieldCallback
import app.profile.types.LayoutStyle
import app.ui.binding.SettingRowNormalItemBinding
import app.ui.binding.SettingRowSimpleItemBinding
import app.util.hide
import app.util.show
import co.selmeno.filmgardi.R
import co.selmeno.profile.data.model.SettingItem

class SettingAdapter(
        private val settingItemList: ArrayList<SettingItem>,
        val listener: EditFieldCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_SIMPLE = 1
    }

    override fun getItemCount(): Int {
        return settingItemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (settingItemList[position].renderType == LayoutStyle.NORMAL) {
            VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_SIMPLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_NORMAL gets the simple row.
        return if (viewType == VIEW_TYPE_NORMAL) {
            SettingNormalViewHolder(SettingRowNormalItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false))
        } else {
            SettingSimpleViewHolder(SettingRowSimpleItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Branches on the holder's class, which follows from the view type chosen for this
        // position.
        if (holder is SettingNormalViewHolder) {
            val currentItem = settingItemList[position]
            holder.binding.run {
                // Items with the flag get a top margin of margin_base above the row.
                if (currentItem.isAllowMarginTop) {
                    (root.layoutParams as RecyclerView.LayoutParams).run {
                        setMargins(0, root.resources.getDimension(R.dimen.margin_base).toInt(), 0, 0)
                    }
                }

                // Each optional part sets its visibility in both branches, so a recycled holder
                // does not keep the visibility left by an earlier item.
                settingNormalRowTitle.let {
                    val rowTitle = currentItem.rowTitle
                    if (rowTitle != null) {
                        it.text = rowTitle
                        it.show()
                    } else {
                        it.hide()
                    }
                }
                settingNormalTitle.text = currentItem.title

                settingButton.run {
                    // A null buttonTitle hides the button; otherwise a click reports this item's
                    // settingItemType.
                    if (currentItem.buttonTitle != null) {
                        this.text = currentItem.buttonTitle
                        this.setOnClickListener(SettingClickListener(this, holder, currentItem))
                        this.show()
                    } else {
                        this.hide()
                    }
                }

                val rowDescription = currentItem.rowDescription
                if (rowDescription != null) {
                    (this.settingDescriptionInner.run {
                        text = rowDescription
                        show()
                    })
                } else {
                    this.settingDescriptionInner.hide()
                }

            }
        } else if (holder is SettingSimpleViewHolder) {
            val currentItem = settingItemList[position]
            holder.binding.run {
                settingSimpleTitle.text = currentItem.title
            }
        }
    }

    inner class SettingNormalViewHolder(
            val binding: SettingRowNormalItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposes the enclosing adapter so SettingClickListener can reach its listener.
         */
        val adapter: SettingAdapter
            get() = this@SettingAdapter
    }

    /**
     * Unlike the normal holder, it has no adapter accessor, and simple rows get no click listener.
     */
    inner class SettingSimpleViewHolder(
            val binding: SettingRowSimpleItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
