/*
 * On a back press, pops the fragment's back stack toward SignInFragment instead of using the
 * default back behaviour.
 */
package app.authentication.setpassword.listeners

import androidx.activity.OnBackPressedCallback
import app.core.coroutines.popBackStack
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment
import co.selmeno.filmgardi.R

/**
 * Whether it intercepts back presses depends on the enabled flag given here.
 */
class SetPasswordBackCallback(private val fragment: SetPasswordFragment, enabled:Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        popBackStack(fragment,R.id.SignInFragment,false)
    }
}
