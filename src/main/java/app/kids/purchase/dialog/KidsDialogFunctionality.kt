/*
 * Provides the helpers for the kids-mode purchase dialogs. hideDialogWithAnimation slides a view
 * out and lets DialogDismissAnimationListener dismiss the dialog when the slide ends.
 * startArithmeticChallenge shows two random operands and runs a callback when the typed answer
 * matches their product. showExitChallengeDialog opens a first full-screen dialog built by
 * PurchaseDialogBindingFactory. Tapping its textView opens a second dialog, which restores the
 * window's soft input mode when it closes, and closes the first dialog 200 ms later.
 * PurchaseDialogBindingFactory inflates kids_purchase_dialog and throws if any required view is
 * absent.
 */
package app.kids.purchase.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base.ui.BaseActivity
import app.home.binding.ProfileBinding
import app.homepage.dismissSafely
import app.homepage.showFullScreenDialog
import co.selmeno.filmgardi.R
import kotlin.random.Random
import androidx.lifecycle.MutableLiveData

/**
 * Nothing is dismissed here. The dialog stays open while slide_out_down plays and is dismissed
 * only from the listener's onAnimationEnd.
 */
fun hideDialogWithAnimation(view: View, dialog: Dialog) {
    val slideDownAnimation = AnimationUtils.loadAnimation(view.context, R.anim.slide_out_down)

    slideDownAnimation.setAnimationListener(DialogDismissAnimationListener(dialog))

    view.startAnimation(slideDownAnimation)
}

/**
 * Sets both operands and attaches a watcher to result. The watcher is never removed, so
 * correctAnswerTask runs again whenever the text later changes back to the product.
 */
fun startArithmeticChallenge(firstOperand: TextView, secondOperand: TextView, result: EditText, correctAnswerTask: () -> Any) {
    // nextInt(6, 10) excludes 10, so each operand is 6 to 9 and the expected product lies between
    // 36 and 81.
    firstOperand.text = Random.nextInt(6, 10).toString()
    secondOperand.text = Random.nextInt(6, 10).toString()

    result.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }

        // Reads all three values fresh from the views on each change. Empty or non-numeric text
        // makes toIntOrNull return null, and the check is skipped.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val answer = result.text.toString().toIntOrNull()
            val firstNumber = firstOperand.text.toString().toIntOrNull()
            val secondNumber = secondOperand.text.toString().toIntOrNull()

            // the task runs once the entered answer equals the product of both operands
            if (answer != null && firstNumber != null && secondNumber != null) {
                // With operands 7 and 8, typing 5 then 6 gives 5, which does not match, then 56,
                // which equals 7 * 8 and runs the task.
                if (answer == firstNumber * secondNumber) correctAnswerTask()
            }
        }

    })
}


/**
 * The header slides up on setup. Footer and body taps slide the tapped view out and then dismiss,
 * while a tap on textView swaps to the purchase-content dialog.
 */
fun showExitChallengeDialog(
    context: Context, keyboardVisiblityLiveData: MutableLiveData<Boolean>,
    baseActivity: BaseActivity<*>
) {
    val dialog = context.showFullScreenDialog(binding = PurchaseDialogBindingFactory,
        canceledOnTouchOutside = true,
        onViewSetup = { currentDialog, it ->
            val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_dialog)
            it.headerLayout.startAnimation(slideUpAnimation)
            it.footerLayout.setOnClickListener {
                // Inside this click lambda, it is the tapped footer view rather than the binding,
                // so the footer is what slides out before the dialog is dismissed.
                hideDialogWithAnimation(it, currentDialog)
            }
            it.textView.setOnClickListener {
                // Captured before the second dialog opens so that SoftInputRestoreListener can
                // reapply this mode when that dialog is dismissed.
                val previousSoftInputMode = baseActivity.window.attributes.softInputMode
                var dialogFragment: Dialog?
                dialogFragment = context.showFullScreenDialog(binding = PurchaseDialogInflater,
                    canceledOnTouchOutside = true,
                    onViewSetup = PurchaseDialogContent(baseActivity)
                )?.apply {
                    // Back on the second dialog slides its mainLayout out instead of closing it at
                    // once.
                    setOnKeyListener(BackKeyListener(this))
                }

                // Attached only when the second dialog exists. The listener also hides the
                // keyboard for that dialog's result field.
                dialogFragment?.setOnDismissListener(
                    SoftInputRestoreListener(
                        baseActivity, previousSoftInputMode, dialogFragment
                    )
                )

                // The first dialog is dismissed 200 ms after the second is shown, posted on the
                // tapped view, rather than before it.
                it.postDelayed({
                    currentDialog.dismissSafely()
                }, 200)

            }
            it.headerLayout.setOnClickListener(NoOpClickListener)
            it.bodyLayout.setOnClickListener {
                // Body taps close the same way as footer taps: the tapped body view slides out,
                // then the dialog is dismissed.
                hideDialogWithAnimation(it, currentDialog)
            }
        }
    )
    // Unlike BackKeyListener, this handler returns true for every key. All key events on the first
    // dialog are consumed, and only Back triggers the slide-out.
    dialog?.setOnKeyListener { dialoginterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // dialog is a nullable val captured by the lambda. The listener is set only through
            // dialog?., so dialog is non-null whenever this runs.
            val view = dialog!!.findViewById<View>(R.id.mainLayout)
            hideDialogWithAnimation(view, dialog)
        }
        true // pretend we've processed it
    }
}


/** The same, called on the context. */
@JvmName("showExitChallengeDialogOn")
fun Context.showExitChallengeDialog(keyboardVisiblityLiveData: MutableLiveData<Boolean>, baseActivity: BaseActivity<*>) =
    showExitChallengeDialog(this, keyboardVisiblityLiveData, baseActivity)


/**
 * Builds the ProfileBinding by looking up each required view in a fixed order. The first view
 * found missing stops the search, and its id is reported in the thrown exception.
 */
object PurchaseDialogBindingFactory :
    (LayoutInflater) -> ProfileBinding {
    override fun invoke(layoutInflater: LayoutInflater): ProfileBinding {
        // No parent is given, so the root is not attached here and gets no layout params from a
        // parent.
        val root = layoutInflater.inflate(R.layout.kids_purchase_dialog, null, false)
        // id of the first view that could not be found
        val id: Int
        val buttonGuide = root.findViewById<Guideline>(R.id.buttonGuide)
        if (buttonGuide != null) {
            val closeImage = root.findViewById<ConstraintLayout>(R.id.close_layout)
            if (closeImage != null) {
                val closeText = root.findViewById<TextView>(R.id.closeText)
                if (closeText != null) {
                    val exitButton = root.findViewById<View>(R.id.exitButtonGuide)
                    if (exitButton != null) {
                        val iconRightGuide = root.findViewById<Guideline>(R.id.iconRightGuide)
                        if (iconRightGuide != null) {
                            val iconLeftGuide = root.findViewById<Guideline>(R.id.iconleftGuide)
                            if (iconLeftGuide != null) {
                                val kidsIconLeft = root.findViewById<ImageView>(R.id.kidsIconLeft)
                                if (kidsIconLeft != null) {
                                    val kidsIconRight = root.findViewById<ImageView>(R.id.kidsIconRight)
                                    if (kidsIconRight != null) {
                                        val lineGuid = root.findViewById<Guideline>(R.id.lineGuide)
                                        if (lineGuid != null) {
                                            val mainLayout = root.findViewById<ConstraintLayout>(R.id.mainLayout)
                                            if (mainLayout != null) {
                                                val purchaseButton = root.findViewById<TextView>(R.id.purchaseButton)
                                                if (purchaseButton != null) {
                                                    // The root itself is cast, so a layout whose root is
                                                    // not a ConstraintLayout throws ClassCastException
                                                    // here instead of the missing-view exception.
                                                    val container = root as ConstraintLayout
                                                    val textguide = root.findViewById<Guideline>(R.id.textGuide)
                                                    if (textguide != null) {
                                                        val textLayout = root.findViewById<TextView>(R.id.textLayout)
                                                        if (textLayout != null) {
                                                            val textleftGuide =
                                                                root.findViewById<Guideline>(R.id.textLeftGuide)
                                                            if (textleftGuide != null) {
                                                                val textRightGuide =
                                                                    root.findViewById<Guideline>(R.id.textRightGuide)
                                                                if (textRightGuide != null) {
                                                                    return ProfileBinding(
                                                                        root,
                                                                        buttonGuide,
                                                                        closeImage,
                                                                        closeText,
                                                                        exitButton,
                                                                        iconRightGuide,
                                                                        iconLeftGuide,
                                                                        kidsIconLeft,
                                                                        kidsIconRight,
                                                                        lineGuid,
                                                                        mainLayout,
                                                                        purchaseButton,
                                                                        container,
                                                                        textguide,
                                                                        textLayout,
                                                                        textleftGuide,
                                                                        textRightGuide
                                                                    )
                                                                } else id = R.id.textRightGuide
                                                            } else id = R.id.textLeftGuide
                                                        } else id = R.id.textLayout
                                                    } else id = R.id.textGuide
                                                } else id = R.id.purchaseButton
                                            } else id = R.id.mainLayout
                                        } else id = R.id.lineGuide
                                    } else id = R.id.kidsIconRight
                                } else id = R.id.kidsIconLeft
                            } else id = R.id.iconleftGuide
                        } else id = R.id.iconRightGuide
                    } else id = R.id.exitButtonGuide
                } else id = R.id.closeText
            } else id = R.id.close_layout
        } else id = R.id.buttonGuide
        // Every else branch assigns id, so it is definitely set here. getResourceName turns it
        // into the full resource name for the message.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
