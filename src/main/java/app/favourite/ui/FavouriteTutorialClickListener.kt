/*
 * Handles a click on the tutorial screen by navigating up from its fragment; the clicked view is
 * ignored.
 */
package app.favourite.ui

import android.view.View
import app.core.coroutines.navigateUp
import co.selmeno.profile.presentation.fragments.favourite.FavouriteTutorialFragment

class FavouriteTutorialClickListener(
    private val fragment: FavouriteTutorialFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigateUp()
    }
}
