/*
 * Gathers the product screen's bottom-navigation and dimension helpers in one object; each method
 * forwards to app.view.utils with the fragment or resources it is given.
 */
package app.ui

import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.view.utils.getDimension
import app.view.utils.isBottomNavigationVisible
import app.view.utils.showBottomNavigation

/** The core view helpers (app.view.utils) under the names the product screen calls. */
object ViewUtils {
    /** Whether the activity's bottom navigation is shown. */
    fun isAttached(fragment: Fragment) = fragment.isBottomNavigationVisible()

    /** Shows the activity's bottom navigation. */
    fun attach(fragment: Fragment) = fragment.showBottomNavigation()

    /**
     * Returns getDimension's result as a Float, with no conversion here.
     */
    fun dimen(resId: Int, resources: Resources): Float = getDimension(resId, resources)

    /**
     * Returns the value itself, unconverted, typed as Number.
     */
    fun toNumber(value: Number): Number = value
}
