/*
 * Player dialog holder with two optional callbacks; starting it attaches
 * SecondaryCallbackClickListener instances, index 0 on the left button and 1 on the right.
 */
package app.kids.dialog

import unnamed.SecondaryCallbackClickListener
import app.home.binding.DialogPlayerBinding
import app.home.items.row.BaseLifecycleViewHolder

class KidsDialogThirdViewHolder(
    val kidsDialogThirdBinding: DialogPlayerBinding,
    @JvmField val onFirstClick: (() -> Any)?,
    @JvmField val onSecondClick: (() -> Any)?,
) : BaseLifecycleViewHolder<Int?>(kidsDialogThirdBinding.root) {


    override fun markStarted(modelPosition: Int?) {
        super.markStarted(modelPosition)
        // Setting the listeners on each start replaces the old ones, so rebinding a holder does
        // not stack handlers.
        kidsDialogThirdBinding.leftButton.setOnClickListener(SecondaryCallbackClickListener(0, this))
        kidsDialogThirdBinding.rightButton.setOnClickListener(SecondaryCallbackClickListener(1, this))
    }

}
