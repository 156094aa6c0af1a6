/*
 * Adapts the full-screen dialog helper of app.homepage for the kids purchase and exit gates, and
 * names those gates' views. The helper gets this context and the binding factory. Its setup block
 * receives the dialog as its receiver and the binding as its argument, and passes both on to
 * onViewSetup. The SearchBinding and SearchBinding2 properties give the gate code the names
 * result, firstOperand and secondOperand.
 */
package app.kids.purchase.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.home.binding.SearchBinding
import app.home.binding.SearchBinding2
import app.homepage.showFullScreenDialog

/**
 * The kids dialogs' form of the full-screen dialog (app.homepage): [binding] inflates its layout,
 * [onViewSetup] sets it up with its dialog, and a tap outside closes it only when
 * [canceledOnTouchOutside].
 */
fun <T : ViewBinding> Context.showFullScreenDialog(
    binding: (LayoutInflater) -> T,
    canceledOnTouchOutside: Boolean,
    onViewSetup: (Dialog, T) -> Unit
): Dialog? = showFullScreenDialog(this, binding) {
    // The caller's setup runs first.
    onViewSetup(this, it)
    // The outside-touch setting is applied after the caller's setup, so the value passed in here
    // always wins over any the setup applied.
    setCanceledOnTouchOutside(canceledOnTouchOutside)
}

/** The purchase gate's set-up under the name the purchase dialog uses. */
typealias PurchaseDialogContent = DialogBindingConfigurer

// The gates' views under the layouts' ids (kids_purchase_question_dialog, kids_exit_page).
val SearchBinding.result get() = searchInput
/**
 * In this gate the second operand is the hint text, while SearchBinding2 maps it to errorText.
 */
val SearchBinding.firstOperand get() = titleText
val SearchBinding.secondOperand get() = hintText
val SearchBinding2.result get() = inputField
val SearchBinding2.firstOperand get() = titleText
val SearchBinding2.secondOperand get() = errorText
val SearchBinding2.exitCloseLayout get() = contentLayout
