/*
 * Calls the fragment's sign-in whenever the attached view is clicked, whatever view it is.
 */
package app.authentication.signin

import android.view.View
import co.selmeno.authentication.presentation.signin.SignInFragment

internal class SignInClickListener(
    private val fragment: SignInFragment
): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.signIn()
    }
}
