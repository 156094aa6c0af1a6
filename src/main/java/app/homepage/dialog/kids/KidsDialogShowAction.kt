/*
 * Opens the kids screen with the flag set to true, then posts the dialog's dismiss on the pager
 * 200 ms later. It returns whether the post was queued.
 */
package app.homepage.dialog.kids

import android.app.Dialog
import androidx.viewpager2.widget.ViewPager2
import co.selmeno.homepage.presentation.homePage.StructurePageFragment

internal class KidsDialogShowAction(
        val fragment: StructurePageFragment,
        val pager: ViewPager2,
        val dialog: Dialog
    ) : () -> Boolean {
        override fun invoke(): Boolean {
            fragment.navigateToKids(true)
            return pager.postDelayed(DismissDialogAfterShowRunnable(this), 200L)
        }
}
