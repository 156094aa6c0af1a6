package app.kids.dialog

import app.home.binding.DialogConfirmBinding
import app.home.items.row.BaseLifecycleViewHolder

class KidsDialogSecondViewHolder(
    val kidsDialogSecoundBinding: DialogConfirmBinding,
    private val onFirstClick: () -> Any,
    private val onSecondClick: () -> Any,
) : BaseLifecycleViewHolder(kidsDialogSecoundBinding.root) {


    /**
     * The title text fires onFirstClick and the action button onSecondClick; each start replaces
     * the earlier listeners instead of adding more.
     */
    override fun markStarted(modelPosition: Int) {
        super.markStarted(modelPosition)
        kidsDialogSecoundBinding.titleText.setOnClickListener { onFirstClick() }
        kidsDialogSecoundBinding.actionButton.setOnClickListener { onSecondClick() }
    }

}
