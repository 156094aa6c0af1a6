/*
 * Runs one fixed kids-dialog action chosen by its tag: 0 dismisses the dialog, 1 jumps the pager
 * to page 2 and 2 jumps it to page 1, all without animation. Any other tag does nothing.
 */
package unnamed

import android.app.Dialog
import androidx.viewpager2.widget.ViewPager2
import app.homepage.dismissSafely

class ViewPagerDialogAction private constructor(
    private val actionTag: Int,
    val first: Dialog?,
    val second: ViewPager2?
) : () -> Unit {
        /**
         * Tag 0 needs the dialog constructor and tags 1 and 2 need the pager constructor;
         * otherwise the !! in invoke throws.
         */
        constructor(actionTag: Int, dialog: Dialog) :
                this(actionTag, dialog, null)
        constructor(actionTag: Int, pager: ViewPager2) :
                this(actionTag, null, pager)

        override fun invoke() {
            when (actionTag) {
                0 -> first!!.dismissSafely()
                1 -> second!!.setCurrentItem(2, false)
                2 -> second!!.setCurrentItem(1, false)
            }
        }
}
