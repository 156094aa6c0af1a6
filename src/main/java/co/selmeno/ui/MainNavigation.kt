package co.selmeno.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.ActivityExtensionsKt
import app.ui.checkImplicitRoute
import app.ui.logout
import app.ui.setupBottomNavigation
import co.selmeno.filmgardi.presentation.FgApplicationActivity

// The main activity's names of the activity helpers (app.ui).

/** Without a stored token the first screen is signing in. */
fun showInitialScreen(activity: FgApplicationActivity) = activity.logout()

/** The bottom navigation with one nav host per tab. */
fun restoreNavigation(activity: FgApplicationActivity) = activity.setupBottomNavigation()

/** A new intent's route (written by GlobalStateManager.updateRoute) is followed. */
fun resetNavigation(activity: FgApplicationActivity) = activity.checkImplicitRoute()

fun <T : ViewBinding> viewBindingDelegate(fragment: Fragment, viewBindingFactory: (View) -> T) =
    ActivityExtensionsKt.viewBinding(fragment, viewBindingFactory)
