/*
 * On a click, passes the bound Favourite's alias to the ValueCallback held by the holder's
 * adapter.
 */
package app.profile.ui.adapter

import android.view.View
import co.selmeno.profile.data.model.favourite.Favourite

class FavouriteClickListener(private val viewHolder: FavouriteAdapter.FavouriteViewHolder,
                             private val favourite: Favourite) : View.OnClickListener {

    override fun onClick(view: View?) {
        viewHolder.adapter.listener.onValueReceived(favourite.alias)
    }
}
