package app.authentication.fragment

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import co.selmeno.authentication.presentation.AuthenticationActivity

/**
 * Must be hosted in AuthenticationActivity, otherwise the cast in onAttach throws.
 */
class AuthHostFragment: NavHostFragment() {

    override fun onAttach(context: Context) {
        // Child fragments are created by the activity's factory so they receive their dependencies
        childFragmentManager.fragmentFactory =
            (requireActivity() as AuthenticationActivity).fragmentFactory
        // Set before super.onAttach so the factory is in place before any child fragment is
        // created.
        super.onAttach(context)
    }
}
