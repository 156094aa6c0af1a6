/*
 * Two KidsHomeFragment extensions hide or show the bottom navigation, depending on the stored
 * kidsState preference.
 */
package co.selmeno.ui

import app.view.utils.hideBottomNavigation
import app.view.utils.showBottomNavigation
import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment

/**
 * Kids mode hides the bottom navigation, so the other tabs can't be reached from it.
 */
fun KidsHomeFragment.applyKidsState() = hideBottomNavigation()

/**
 * The bar comes back only once kids mode has been left (kidsState 0); pages opened from kids
 * mode keep it hidden.
 */
fun KidsHomeFragment.updateKidsState() {
    // A missing key reads as 0 and shows the bar. Any other value leaves the bar as it is.
    if (sharedPreferences.getInt("kidsState", 0) == 0) showBottomNavigation()
}
