/*
 * When the keyboard's Done action fires, it hides the description and the save button and submits
 * the typed name under the edit-name action.
 */
package app.profile.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.binding.SearchFormBinding
import app.ui.utils.hide
import co.selmeno.profile.presentation.fragments.user.UserFragment

class UserNameEditorListener(
    private val binding: SearchFormBinding,
    private val fragment: UserFragment
) : TextView.OnEditorActionListener {

    /**
     * The method returns false in every case, so the event is never marked as consumed.
     */
    override fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean = false.also {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.run {
                userDescription.hide()
                userSaveButton.hide()
                fragment.viewModel.submitChange(userName.text.toString(), "ACTION_USER_EDIT_NAME")
            }
        }
    }
}
