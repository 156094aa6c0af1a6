/*
 * Wires a freshly built SearchBinding to its Dialog. It opens the keyboard on the answer field,
 * installs click handlers on three containers, and starts the arithmetic challenge with a
 * DelayedDialogShower as its callback.
 */
package app.kids.purchase.dialog

import android.app.Dialog
import app.base.ui.BaseActivity
import app.home.binding.SearchBinding
import unnamed.AltDialogLayoutClickListener

class DialogBindingConfigurer(private val activity: BaseActivity<*>) :
    (Dialog, SearchBinding) -> Unit {
    override fun invoke(dialog: Dialog, binding: SearchBinding) {
        val searchInput = binding.result
        activity.showKeyboard(searchInput)
        // The two AltDialogLayoutClickListener instances differ only in their leading argument: 0
        // here and 1 on searchContainer.
        binding.resultContainer.setOnClickListener(
            AltDialogLayoutClickListener(
                0,
                binding,
                dialog
            )
        )
        binding.mainLayout.setOnClickListener(NoOpClickListener2)
        // DelayedDialogShower captures binding and dialog, so the challenge can later trigger the
        // delayed hideDialogWithAnimation call.
        startArithmeticChallenge(
            binding.firstOperand,
            binding.secondOperand,
            binding.result,
            DelayedDialogShower(binding, dialog)
        )
        binding.searchContainer.setOnClickListener(
            AltDialogLayoutClickListener(
                1,
                binding,
                dialog
            )
        )
    }
}
