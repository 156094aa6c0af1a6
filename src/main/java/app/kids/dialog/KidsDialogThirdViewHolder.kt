package app.kids.dialog

import app.home.binding.DialogPlayerBinding
import app.home.items.row.BaseLifecycleViewHolder

class KidsDialogThirdViewHolder(
    val kidsDialogThirdBinding: DialogPlayerBinding,
    private val onFirstClick: () -> Any,
    private val onSecondClick: () -> Any,
) : BaseLifecycleViewHolder(kidsDialogThirdBinding.root) {


    /**
     * The left button fires onFirstClick and the right button onSecondClick; rebinding replaces
     * the old listeners, so each tap calls one callback.
     */
    override fun markStarted(modelPosition: Int) {
        super.markStarted(modelPosition)
        kidsDialogThirdBinding.leftButton.setOnClickListener { onFirstClick() }
        kidsDialogThirdBinding.rightButton.setOnClickListener { onSecondClick() }
    }

}
