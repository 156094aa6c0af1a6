package app.kids.dialog

import app.home.binding.DialogOptionsBinding
import app.home.items.row.BaseLifecycleViewHolder

/**
 * The three callbacks map in order to the title text, the secondary button and the primary button;
 * their return values are ignored.
 */
class KidsDialogFirstViewHolder(
    val kidsDialogFirstBinding: DialogOptionsBinding,
    private val onFirstClick: () -> Any,
    private val onSecondClick: () -> Any,
    private val onThirdClick: () -> Any
) : BaseLifecycleViewHolder(kidsDialogFirstBinding.root) {


    override fun markStarted(modelPosition: Int) {
        super.markStarted(modelPosition)
        kidsDialogFirstBinding.titleText.setOnClickListener { onFirstClick() }
        kidsDialogFirstBinding.secondaryButton.setOnClickListener { onSecondClick() }
        kidsDialogFirstBinding.primaryButton.setOnClickListener { onThirdClick() }
    }

}
