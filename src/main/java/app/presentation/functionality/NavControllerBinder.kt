package app.presentation.functionality

import androidx.navigation.NavController
import app.ui.checkImplicitRoute
import co.selmeno.filmgardi.presentation.FgApplicationActivity

class NavControllerBinder(val activity: FgApplicationActivity) : (NavController) -> Unit {
    override fun invoke(controller: NavController) {
        // The controller is stored on the activity before a pending route is followed.
        activity.navController = controller
        activity.checkImplicitRoute()
    }
}
