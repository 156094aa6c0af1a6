/*
 * On a tap, passes the row's own season number, the first value of the pair, to the holder's
 * IntCallback.
 */
package app.ui.dialog.holder

import android.view.View

class SeasonClickListener(
    private val holder: SeasonViewHolder,
    private val season: Pair<Int, Int>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.accept(season.first)
    }
}
