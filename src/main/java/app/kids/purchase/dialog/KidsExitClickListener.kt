/*
 * Runs the kids-mode exit check when the view is clicked. onClick opens a full-screen dialog built
 * by ExitDialogBindingFactory with canceledOnTouchOutside false, shows the keyboard on its result
 * field and starts the multiplication challenge on its operand views. A correct answer dismisses
 * the dialog and, 100 ms later, writes kidsState 0 to the fragment's shared preferences and
 * navigates up. The close layout only dismisses. However the dialog closes, its dismiss listener
 * hides the keyboard.
 */
package app.kids.purchase.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base.ui.BaseActivity
import app.core.coroutines.navigateUp
import app.home.binding.SearchBinding2
import app.homepage.dismissSafely
import app.homepage.showFullScreenDialog
import app.coroutine.utils.doMainDelayed
import co.selmeno.filmgardi.R
import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment

/**
 * baseActivity may be null. In that case the keyboard is neither shown nor hidden, but the
 * challenge still works.
 */
class KidsExitClickListener(private val fragment: KidsHomeFragment, private val baseActivity: BaseActivity<*>?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        fragment.requireContext().run {
            showFullScreenDialog(
                binding = ExitDialogBindingFactory,
                canceledOnTouchOutside = false,
                onViewSetup = {exitDialog: Dialog, it: SearchBinding2 ->
                    baseActivity?.showKeyboard(it.result)
                    startArithmeticChallenge(it.firstOperand, it.secondOperand, it.result) {
                        // Dismissal comes first. The preference write and the navigation follow
                        // 100 ms later on the main thread.
                        exitDialog.dismissSafely()
                        doMainDelayed(100L) {
                            // apply() writes asynchronously, and navigateUp does not wait for it.
                            fragment.sharedPreferences.edit().putInt("kidsState", 0).apply()
                            fragment.navigateUp()
                        }
                    }
                    it.exitCloseLayout.setOnClickListener { exitDialog.dismissSafely() }
                }
            )?.let { exitDialog ->
                exitDialog.setOnDismissListener {
                    // Looked up by id on the dialog because the binding is out of scope in this
                    // listener.
                    baseActivity?.hideKeyboard(exitDialog.findViewById<EditText>(R.id.result))
                }
            }
        }
    }

    /**
     * Builds SearchBinding2 from kids_exit_page the same way: views are checked in a fixed order,
     * and the first missing one aborts with its resource name.
     */
    object ExitDialogBindingFactory :
        (LayoutInflater) -> SearchBinding2 {
        override fun invoke(layoutInflater: LayoutInflater): SearchBinding2 {
            val root = layoutInflater.inflate(R.layout.kids_exit_page, null, false)
            // id of the first view that could not be found
            val id: Int
            val closeGuidLine = root.findViewById<Guideline>(R.id.closeGuidLine)
            if (closeGuidLine != null) {
                val closeImage = root.findViewById<ConstraintLayout>(R.id.close_layout)
                if (closeImage != null) {
                    val closeText = root.findViewById<TextView>(R.id.closeText)
                    if (closeText != null) {
                        val cross = root.findViewById<ImageView>(R.id.cross)
                        if (cross != null) {
                            val equal = root.findViewById<ImageView>(R.id.equal)
                            if (equal != null) {
                                val first = root.findViewById<TextView>(R.id.first_operand)
                                if (first != null) {
                                    val kidsExit = root.findViewById<TextView>(R.id.kids_exit)
                                    if (kidsExit != null) {
                                        val kidsExitDescription = root.findViewById<TextView>(R.id.kids_exit_description)
                                        if (kidsExitDescription != null) {
                                            val result = root.findViewById<EditText>(R.id.result)
                                            if (result != null) {
                                                val second = root.findViewById<TextView>(R.id.second_operand)
                                                if (second != null) {
                                                    // The root cast fails with ClassCastException if the
                                                    // layout's root is not a ConstraintLayout.
                                                    return SearchBinding2(
                                                        root as ConstraintLayout,
                                                        closeGuidLine,
                                                        closeImage,
                                                        closeText,
                                                        cross,
                                                        equal,
                                                        first,
                                                        kidsExit,
                                                        kidsExitDescription,
                                                        result,
                                                        second
                                                    )
                                                } else id = R.id.second_operand
                                            } else id = R.id.result
                                        } else id = R.id.kids_exit_description
                                    } else id = R.id.kids_exit
                                } else id = R.id.first_operand
                            } else id = R.id.equal
                        } else id = R.id.cross
                    } else id = R.id.closeText
                } else id = R.id.close_layout
            } else id = R.id.closeGuidLine
            // id is assigned on every else branch, so it is always set once no binding has been
            // returned.
            val missingId = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }

}
