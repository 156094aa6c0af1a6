package app.navigation

import android.util.SparseArray
import android.view.MenuItem

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import co.selmeno.filmgardi.R

import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlinx.coroutines.flow.MutableStateFlow

import kotlin.jvm.internal.Ref

class BottomNavListener(
    val navView: BottomNavigationView,
    val fragmentManager: FragmentManager,
    val itemTags: SparseArray<String>,
    val selectedTagHolder: Ref.ObjectRef<String>,
    val startTag: String,
    val homeSelectedHolder: Ref.BooleanRef,
    val controllerState: MutableStateFlow<NavController>,
    val onReselect: (Int, MenuItem) -> Unit
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Committing after state is saved throws IllegalStateException; returning false leaves the
        // selection unchanged.
        if (fragmentManager.isStateSaved) {
            return false
        }
        // The view checks the item only after this listener returns true, so this still reads the
        // previous item's id.
        val newlySelectedItemId = navView.selectedItemId

        // Pop everything up to the top, then pop everything up to the selected root
        // tab using POP_BACK_STACK_INCLUSIVE, leaving all of the tab's children still
        // on the nav stack. This allows easy navigation between tabs while maintaining
        // their children state.

        // Use recorded tag of the specified item
        val selectedFragmentTag = itemTags.get(item.itemId)
        // Only a change of tab touches the back stack; reselection calls onReselect and returns
        // false.
        if (selectedTagHolder.element != selectedFragmentTag) {
            // Popping back to startTag inclusively undoes the last tab transaction before the new
            // one is attached, so switches never pile up.
            fragmentManager.popBackStack(startTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Throws if no fragment carries this tag or it is not a NavHostFragment.
            val selectedFragment = fragmentManager.findFragmentByTag(selectedFragmentTag) as NavHostFragment
            // Exclude the first item from the backstack
            if (startTag != selectedFragmentTag) {
                // Attach fragment using custom animation
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.nav_default_enter_anim,
                    R.anim.nav_default_exit_anim,
                    R.anim.nav_default_pop_enter_anim,
                    R.anim.nav_default_pop_exit_anim,
                )
                transaction.attach(selectedFragment)
                transaction.setPrimaryNavigationFragment(selectedFragment)
                // Detach old active fragment
                for (i in 0 until itemTags.size()) {
                    if (itemTags.valueAt(i) != selectedFragmentTag) {
                        val _fragment = fragmentManager.findFragmentByTag(startTag)!!
                        transaction.detach(_fragment)
                    }
                }
                // Named startTag so the pop above can remove this transaction on the next switch.
                transaction.addToBackStack(startTag)
                transaction.setReorderingAllowed(true)
                transaction.commit()
            }
            // Update selected item
            selectedTagHolder.element = selectedFragmentTag
            // Holders and controllerState are updated even for the start tab, where no transaction
            // runs.
            homeSelectedHolder.element = selectedFragmentTag == startTag
            controllerState.value = (selectedFragment).navController
            // Also called on a real switch, with the previous item's id.
            onReselect(newlySelectedItemId, item)
            return true
        } else {
            // Re-selecting the same item
            onReselect(newlySelectedItemId, item)
        }
        return false
    }

}
