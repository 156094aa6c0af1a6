/*
 * Stores the received navigation controller on the activity and then binds the activity's
 * navigation menu, in that order, each time it is invoked.
 */
package app.presentation.functionality

import androidx.navigation.NavController
import app.ui.bindNavigationMenu
import co.selmeno.filmgardi.presentation.FgApplicationActivity

class NavControllerBinder(val activity: FgApplicationActivity) : (NavController) -> Unit {
    override fun invoke(controller: NavController) {
        activity.navController = controller
        activity.bindNavigationMenu()
    }
}
