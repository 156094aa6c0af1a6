/*
 * On a row click, sends the bound ContinueWatch's alias to the TextCallback of the adapter that
 * owns the view holder.
 */
package app.profile.ui.adapter

import android.view.View
import co.selmeno.profile.data.model.continuewatch.ContinueWatch

class ContinueWatchClickListener(private val viewHolder: ContinueWatchAdapter.ContinueWatchViewHolder,
                                 position: Int,
                                 private val continueWatch: ContinueWatch) : View.OnClickListener {

    override fun onClick(view: View?) {
        viewHolder.adapter.listener.onTextReceived(continueWatch.alias)
    }
}
