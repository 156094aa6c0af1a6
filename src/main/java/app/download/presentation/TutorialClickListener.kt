/*
 * Click listener that navigates up from the tutorial fragment, no matter which view was clicked.
 */
package app.download.presentation

import android.view.View
import app.core.coroutines.navigateUp
import co.selmeno.download.presentation.DownloadTutorialFragment

class TutorialClickListener(
    private val fragment: DownloadTutorialFragment
): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.navigateUp()
    }
}
