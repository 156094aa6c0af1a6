/*
 * Creates the authentication screens and passes the shared ViewModelFactory to their constructors,
 * so the fragment manager can build them even though they lack a no-argument constructor. The
 * manager calls instantiate with a class name. Each of the five known names gets a new fragment
 * holding the same factory, and any other name falls back to the default reflective creation.
 */
package app.authentication.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.core.injection.ViewModelFactory
import co.selmeno.authentication.presentation.loginpassword.LoginPasswordFragment
import co.selmeno.authentication.presentation.sessionmanagement.SessionManagementFragment
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment
import co.selmeno.authentication.presentation.signin.SignInFragment
import co.selmeno.authentication.presentation.verification.VerificationFragment

class AuthFragmentFactory(val viewModelFactory: ViewModelFactory): FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching uses the exact fully qualified class name. A fragment class that is not listed
        // here goes to the default path, which needs a public no-argument constructor.
        return when(className) {
            SignInFragment::class.java.name -> SignInFragment(viewModelFactory)
            LoginPasswordFragment::class.java.name -> LoginPasswordFragment(viewModelFactory)
            VerificationFragment::class.java.name -> VerificationFragment(viewModelFactory)
            SetPasswordFragment::class.java.name -> SetPasswordFragment(viewModelFactory)
            SessionManagementFragment::class.java.name ->
                SessionManagementFragment(viewModelFactory)
            else -> super.instantiate(classLoader, className)
        }
    }
}
