/*
 * Two-action confirm dialog holder: on start it binds a PrimaryCallbackClickListener tagged 0 to
 * the title text and one tagged 1 to the action button, each holding this holder.
 */
package app.kids.dialog

import unnamed.PrimaryCallbackClickListener
import app.home.binding.DialogConfirmBinding
import app.home.items.row.BaseLifecycleViewHolder

class KidsDialogSecondViewHolder(
    val kidsDialogSecoundBinding: DialogConfirmBinding,
    @JvmField val onFirstClick: (() -> Any)?,
    @JvmField val onSecondClick: (() -> Any)?,
) : BaseLifecycleViewHolder<Int?>(kidsDialogSecoundBinding.root) {


    override fun markStarted(modelPosition: Int?) {
        super.markStarted(modelPosition)
        // Index 0 goes to the title text rather than a button, so tapping the title is one of the
        // two actions.
        kidsDialogSecoundBinding.titleText.setOnClickListener(PrimaryCallbackClickListener(0, this))
        kidsDialogSecoundBinding.actionButton.setOnClickListener(PrimaryCallbackClickListener(1, this))
    }

}
