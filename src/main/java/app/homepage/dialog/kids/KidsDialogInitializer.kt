/*
 * Sets up the kids dialog after inflation. A tap on the body layout dismisses it, the pager gets
 * an adapter whose buttons carry the actions below, and swiping is turned off. As a result, pages
 * change only through those button actions.
 */
package app.homepage.dialog.kids

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.PagerLayoutBinding
import app.kids.adapter.dialog.KidsDialogAdapter
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import unnamed.ViewPagerDialogAction

internal class KidsDialogInitializer(
        val fragment: StructurePageFragment
    ) : (Dialog, PagerLayoutBinding) -> Unit {
        override fun invoke(dialog: Dialog, binding: PagerLayoutBinding) {
            binding.bodyLayout.setOnClickListener(DismissDialogClickListener(dialog))
            val items = listOf(1, 2, 3)
            KidsDialogAdapter().apply {
                val pager = binding.viewPager
                // Button actions (see the holders' view order): exit closes the dialog, parent
                // goes to the age page (2) and kid to the permission page (1), without animation.
                onKidClick = ViewPagerDialogAction(0, dialog)
                // As coded, onKidClick dismisses the dialog, onParentClick jumps to page 2 and
                // onExitClick jumps to page 1.
                onParentClick = ViewPagerDialogAction(1, pager)
                onExitClick = ViewPagerDialogAction(2, pager)
                // The permission button and both age buttons open the kids screen and dismiss the
                // dialog 200 ms later. Only the 7-to-9 button passes true.
                onPermissionClick = KidsDialogOpenAction(fragment, pager, dialog)
                onAge3to7Click = KidsDialogPageAction(fragment, pager, dialog)
                onAge7to9Click = KidsDialogShowAction(fragment, pager, dialog)
                itemIds = items
                binding.viewPager.adapter = this
            }
            // ViewPager2's first child is its internal RecyclerView, and the next statement turns
            // off its overscroll glow.
            binding.viewPager.isUserInputEnabled = false
            (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode =
                RecyclerView.OVER_SCROLL_NEVER
        }
}
