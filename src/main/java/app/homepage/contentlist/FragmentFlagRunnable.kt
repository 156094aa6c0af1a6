/*
 * When run, calls navigateToKids on the fragment, passing true only when requestCode equals 79.
 */
package app.homepage.contentlist

import co.selmeno.homepage.presentation.homePage.StructurePageFragment

// Runnable that sets the fragment flag
class FragmentFlagRunnable(private val fragment: StructurePageFragment, private val requestCode: Int) : Runnable {
    override fun run() {
        fragment.navigateToKids(requestCode == 79)
    }
}
