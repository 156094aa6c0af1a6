/*
 * Swaps bottom navigation icons when a tab is tapped. The tapped item gets its _full_ drawable,
 * and the previously selected item, found by scanning the activity's bottom navigation menu, gets
 * its plain drawable back. Tapping the tab that is already selected instead tries to pop the
 * current graph back to its start destination, and falls back to navigating up.
 */
package app.presentation.functionality

import android.view.MenuItem
import androidx.core.view.iterator
import androidx.core.content.ContextCompat
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import io.sentry.Sentry

class NavigationMenuListener(val activity: FgApplicationActivity) :
    (Int, MenuItem) -> Unit {
    /**
     * oldItemId is the tab that was selected before this tap, so equal ids mean the same tab was
     * tapped again.
     */
    override fun invoke(oldItemId: Int, menuItem: MenuItem) {
        if (oldItemId != menuItem.itemId) {
            when (menuItem.itemId) {
                // Item ids outside the five listed tabs leave the tapped item's icon unchanged.
                R.id.navigation_home -> menuItem.apply {
                    icon = ContextCompat.getDrawable(activity, R.drawable.ic_home_black_full_5_9pp)
                }
                R.id.navigation_search -> menuItem.apply {
                    icon = ContextCompat.getDrawable(activity, R.drawable.ic_search_black_full_5_9pp)
                }
                R.id.navigation_category -> menuItem.apply {
                    icon = ContextCompat.getDrawable(activity, R.drawable.ic_category_black_full_5_9pp)
                }
                R.id.navigation_download -> menuItem.apply {
                    icon = ContextCompat.getDrawable(activity, R.drawable.ic_download_black_full_5_9pp)
                }
                R.id.navigation_profile -> menuItem.apply {
                    icon = ContextCompat.getDrawable(activity, R.drawable.ic_profile_black_full_5_9pp)
                }
            }
            try {
                // Only the item whose id equals oldItemId is reset; every other item, including
                // the newly tapped one, keeps its icon.
                for (item in activity.binding!!.bottomNavigation.menu) {
                    when (item.itemId) {
                        // The outer match already ensures item.itemId equals oldItemId, so this
                        // inner when only picks which plain drawable to restore.
                        oldItemId -> when (oldItemId) {
                            R.id.navigation_home -> item.apply {
                                icon = ContextCompat.getDrawable(activity, R.drawable.ic_home_black_5_9pp)
                            }
                            R.id.navigation_search -> item.apply {
                                icon = ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_search_black_5_9pp
                                )
                            }
                            R.id.navigation_category -> item.apply {
                                icon = ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_category_black_5_9pp
                                )
                            }
                            R.id.navigation_download -> item.apply {
                                icon = ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_download_black_5_9pp
                                )
                            }
                            R.id.navigation_profile -> item.apply {
                                icon = ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_profile_black_5_9pp
                                )
                            }
                        }
                    }
                }
            } catch (ex: IllegalStateException) {
                // An IllegalStateException during the scan is printed and swallowed, so the new
                // icon set above stays in place.
                ex.printStackTrace()
            }
        } else {
            try {
                val newItemId = menuItem.itemId

                // Reselecting the tab of the current graph returns to its start destination
                if (newItemId == activity.navController?.graph?.id) {
                    // Example: with the home graph current and the home tab tapped again, the back
                    // stack is popped to that graph's start destination, keeping that destination.
                    activity.navController?.graph?.let {
                        // popBackStack returns false when nothing was popped, such as when already
                        // at the start destination, and navigateUp is tried then.
                        if (activity.navController?.popBackStack(
                                it.startDestination,
                                false
                            ) == false
                        ) activity.navController?.navigateUp()
                    }
                }

            } catch (t: Throwable) {
                // Any failure on reselection is reported to Sentry instead of escaping the
                // listener.
                Sentry.captureException(t, null)
            }
        }
    }
}
