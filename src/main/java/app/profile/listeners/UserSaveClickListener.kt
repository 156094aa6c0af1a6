/*
 * A click submits the current name text under the same edit-name action as the Done path, but it
 * leaves the description and the save button visible.
 */
package app.profile.listeners

import android.view.View
import app.ui.binding.SearchFormBinding
import co.selmeno.profile.presentation.fragments.user.UserFragment

class UserSaveClickListener(private val binding: SearchFormBinding, private val fragment: UserFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        binding.run {
            fragment.viewModel.submitChange(userName.text.toString(), "ACTION_USER_EDIT_NAME")
        }
    }
}
