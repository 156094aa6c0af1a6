/*
 * Lists profile menu rows, each with an icon from the item's drawable id and a title.
 * onBindViewHolder adds a bottom margin under the row that ends the first half of the list. It
 * also colors the last row red, while the others are black. A row click goes through
 * ProfileClickListener, which reaches the MenuCallback through the holder's adapter property.
 */
package app.profile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.profile.callbacks.MenuCallback
import app.ui.binding.ProfileRowItemBinding
import app.util.getDrawableCompat
import co.selmeno.filmgardi.R
import co.selmeno.profile.data.model.Profile

class ProfileAdapter(private val profileList: ArrayList<Profile>,
                     val listener: MenuCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return profileList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProfileViewHolder(ProfileRowItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ProfileViewHolder)

        val currentItem = profileList[position]
        // Picks the row that ends the first half: 8 items give 8 / 2 - 1 = 3, and 7 items give 2
        // through integer division. With one item the result is -1, so no row gets the margin.
        if ((profileList.size / 2) - 1 == position) {
            val param = (viewHolder.binding.root.layoutParams as RecyclerView.LayoutParams)
            param.setMargins(0, 0, 0, viewHolder.binding.root.context.resources.getDimension(R.dimen.margin_base).toInt())
            viewHolder.binding.root.layoutParams = param
        }

        viewHolder.binding.run {
            profileIcon.let {
                it.setImageDrawable(it.context.getDrawableCompat(currentItem.drawableId))
                (DrawableCompat.wrap(it.drawable)).run {
                    // The last row, at position size - 1, gets a red tint and every other row
                    // black; the title below follows the same rule.
                    setTint(
                            if (position == profileList.size - 1) {
                                ContextCompat.getColor(it.context, R.color.red)
                            } else {
                                ContextCompat.getColor(it.context, R.color.black)
                            })
                }
            }

            profileTitle.let {
                it.setTextColor(if (position == profileList.size - 1) {
                    ContextCompat.getColor(profileIcon.context, R.color.red)
                } else {
                    ContextCompat.getColor(it.context, R.color.black)
                })
                it.text = currentItem.title
            }
            root.setOnClickListener(ProfileClickListener(viewHolder, currentItem))
        }
    }

    inner class ProfileViewHolder(val binding: ProfileRowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposes the enclosing adapter so ProfileClickListener can reach its listener.
         */
        val adapter: ProfileAdapter
            get() = this@ProfileAdapter
    }
}
