/*
 * Dialog row holder with three optional click callbacks, exposed by @JvmField as plain public
 * fields; when started, it attaches MultiCallbackClickListener instances tagged 0, 1 and 2 to the
 * title, secondary and primary views.
 */
package app.kids.dialog

import unnamed.MultiCallbackClickListener
import app.home.binding.DialogOptionsBinding
import app.home.items.row.BaseLifecycleViewHolder

class KidsDialogFirstViewHolder(
    val kidsDialogFirstBinding: DialogOptionsBinding,
    @JvmField val onFirstClick: (() -> Any)?,
    @JvmField val onSecondClick: (() -> Any)?,
    @JvmField val onThirdClick: (() -> Any)?
) : BaseLifecycleViewHolder<Int?>(kidsDialogFirstBinding.root) {


    override fun markStarted(modelPosition: Int?) {
        super.markStarted(modelPosition)
        // Listeners are set again on every start, replacing the previous ones on these views, and
        // each listener is given this holder along with its index.
        kidsDialogFirstBinding.titleText.setOnClickListener(MultiCallbackClickListener(0, this))
        kidsDialogFirstBinding.secondaryButton.setOnClickListener(MultiCallbackClickListener(1, this))
        kidsDialogFirstBinding.primaryButton.setOnClickListener(MultiCallbackClickListener(2, this))
    }

}
