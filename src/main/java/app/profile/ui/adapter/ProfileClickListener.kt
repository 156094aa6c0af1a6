/*
 * On a click, passes the bound Profile's type to the MenuCallback of the holder's adapter.
 */
package app.profile.ui.adapter

import android.view.View
import co.selmeno.profile.data.model.Profile

class ProfileClickListener(private val viewHolder: ProfileAdapter.ProfileViewHolder,
                           private val profile: Profile) : View.OnClickListener {

    override fun onClick(view: View?) {
        viewHolder.adapter.listener.onMenuItemSelected(profile.type)
    }
}
