/*
 * Binds one season button: its label, whether it is activated, and a click listener carrying the
 * pair.
 */
package app.ui.dialog.holder

import app.player.binding2.RendaTiaSeasonRowItemBinding
import app.ui.adapter.BindingViewHolder
import callbacks.IntCallback
import co.selmeno.filmgardi.R

class SeasonViewHolder(
    private val binding: RendaTiaSeasonRowItemBinding,
    val listener: IntCallback
) : BindingViewHolder<Pair<Int, Int>>(binding.root) {

    override fun bind(value: Pair<Int, Int>, position: Int, flag: Boolean) {
        binding.apply {
            dialogSeasonBtn.text =
                "${dialogSeasonBtn.context.getString(R.string.season)} ${value.first}"
            // The first value is this row's season and the second is the selected one, so exactly
            // the matching row is activated.
            dialogSeasonBtn.isActivated = value.first == value.second
            dialogSeasonBtn.setOnClickListener(SeasonClickListener(this@SeasonViewHolder, value))
        }
    }

}
