/*
 * Runs on every change to the fragment manager's back stack to keep the bottom bar and the current
 * controller in step. homeSelectedHolder is a shared Ref, so each change reads the flag's current
 * value. controllerState likewise yields whichever controller is current when the change arrives.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/**
 * Watches the activity's back stack of tab switches. Once the switch away from the start tab has
 * been popped (a back press on another tab's root), the start tab's item is selected again; a
 * selected controller left without a destination goes back to its graph.
 */
class BackStackListener(
    val navView: BottomNavigationView,
    val homeSelectedHolder: Ref.BooleanRef,
    val fragmentManager: FragmentManager,
    val startTag: String,
    val startGraphId: Int,
    val controllerState: MutableStateFlow<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // The start item is selected only when the flag is false and startTag is gone. For
        // example, after the last entry is popped the count is 0, isOnBackStack returns false, and
        // the start item is selected again.
        if (!homeSelectedHolder.element && !isOnBackStack(startTag)) {
            navView.selectedItemId = startGraphId
        }
        val controller = controllerState.value
        // Navigating to the graph's own id opens the graph at its start destination.
        if (controller.currentDestination == null) {
            controller.navigate(controller.graph.id)
        }
    }

    /**
     * Compares each entry's name with tag from index 0 up; an empty back stack, or no match, gives
     * false.
     */
    private fun isOnBackStack(tag: String): Boolean =
        (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == tag }
}
