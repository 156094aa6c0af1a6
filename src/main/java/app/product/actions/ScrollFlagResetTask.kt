/*
 * When run, clears the fragment's isSmoothScrolling flag, which lets ProductScrollListener resume
 * changing tabs as the content list scrolls.
 */
package app.product.actions

import androidx.recyclerview.widget.RecyclerView
import app.product.action.RowType
import app.product.binding.MainScreenBinding
import co.selmeno.product.presentation.ProductFragment

class ScrollFlagResetTask constructor(
    relatedRecyclerView: RecyclerView,
    binding: MainScreenBinding,
    private val fragment: ProductFragment,
    adapter: RowType
) : Runnable {

    // overrides
    override fun run() {
        fragment.isSmoothScrolling = false
    }
}
