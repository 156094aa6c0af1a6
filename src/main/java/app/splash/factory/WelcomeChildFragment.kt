/*
 * Nav host that gives its child fragment manager the WelcomeActivity's fragment factory before
 * super.onAttach runs.
 */
package app.splash.factory

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import co.selmeno.welcome.presentation.WelcomeActivity

class WelcomeChildFragment: NavHostFragment() {

    override fun onAttach(context: Context) {
        // This throws unless the host is a WelcomeActivity with a non-null factory.
        val activity = requireActivity() as WelcomeActivity
        childFragmentManager.fragmentFactory = activity.fragmentFactory!!
        super.onAttach(context)
    }
}
