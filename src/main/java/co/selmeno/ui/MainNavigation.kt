/*
 * Connects the main activity to the shared activity helpers and sends the route of a new intent
 * through the home tab. resetNavigation takes the pending route from GlobalStateManager and clears
 * it while it switches to the home tab and empties that tab's stack. It then puts the route back
 * and hands it to checkImplicitRoute, which follows it from the home tab's controller.
 */
package co.selmeno.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.ui.ActivityExtensionsKt
import app.ui.checkImplicitRoute
import app.ui.logout
import app.ui.setupBottomNavigation
import app.state.global.GlobalStateManager
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity

// The main activity's names of the activity helpers (app.ui).

/** Without a stored token the first screen is signing in. */
fun showInitialScreen(activity: FgApplicationActivity) = activity.logout()

/** The bottom navigation with one nav host per tab. */
fun restoreNavigation(activity: FgApplicationActivity) = activity.setupBottomNavigation()

/**
 * A new intent's route (written by GlobalStateManager.updateRoute) is followed from where the actions of its
 * "t", "s" and "p" branches start: the home tab's structure page, its stack popped to its start. The route
 * waits meanwhile, so that the home tab's controller, bound on the change of tab, does not follow it first.
 */
fun resetNavigation(activity: FgApplicationActivity) {
    // The route is read first because updateRoute(null) below clears routeFlow.
    val route = GlobalStateManager.routeFlow.value
    if (route.path in listOf("t", "s", "p")) {
        // Kids mode is left only through its exit question: there the route is dropped.
        if (activity.sharedPreferences.getInt("kidsState", 0) != 0) return GlobalStateManager.updateRoute(null)
        GlobalStateManager.updateRoute(null)
        // Selecting the item adds the home tab's nav host through a fragment transaction.
        // executePendingTransactions commits that transaction at once, so the lookup by tag below
        // finds the host instead of null, which would fail the cast.
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_home
        activity.supportFragmentManager.executePendingTransactions()
        val home = (activity.supportFragmentManager.findFragmentByTag("fgBottomNavigation_4") as NavHostFragment).navController
        // Pops until the current entry has no previous one, which is the graph's start; the loop
        // also stops if a pop fails. For example, a stack of start, A, B takes two pops.
        while (home.previousBackStackEntry != null && home.popBackStack()) {}
        // checkImplicitRoute follows the route from activity.navController, so the home tab's
        // controller is installed before the route is restored on the next line.
        activity.navController = home
        GlobalStateManager.routeFlow.value = route
    }
    // Runs for every route, so routes other than "t", "s" and "p" are followed from the current
    // tab without switching tabs.
    activity.checkImplicitRoute()
}

/**
 * The same delegate as the Fragment extension, in a form that takes the fragment as an ordinary
 * argument.
 */
fun <T : ViewBinding> viewBindingDelegate(fragment: Fragment, viewBindingFactory: (View) -> T) =
    ActivityExtensionsKt.viewBinding(fragment, viewBindingFactory)
