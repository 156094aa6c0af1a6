/*
 * Opens the kids screen from the fragment, then posts a dismiss of the dialog on the pager 200 ms
 * later. It returns whether that post was queued.
 */
package app.homepage.dialog.kids

import android.app.Dialog
import androidx.viewpager2.widget.ViewPager2
import co.selmeno.homepage.presentation.homePage.StructurePageFragment

internal class KidsDialogPageAction(
        val fragment: StructurePageFragment,
        val pager: ViewPager2,
        val dialog: Dialog
    ) : () -> Boolean {
        override fun invoke(): Boolean {
            fragment.navigateToKids()
            return pager.postDelayed(DismissDialogAfterPageRunnable(this), 200L)
        }
}
