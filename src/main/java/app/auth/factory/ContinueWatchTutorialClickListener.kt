/*
 * Handles a click on the tutorial screen by navigating up from its fragment; the clicked view is
 * ignored.
 */
package app.auth.factory

import android.view.View
import app.core.coroutines.navigateUp
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchTutorialFragment

class ContinueWatchTutorialClickListener(
    private val fragment: ContinueWatchTutorialFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigateUp()
    }
}
