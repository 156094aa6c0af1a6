/*
 * Inflates the kids purchase question layout and binds its views into a SearchBinding, failing
 * fast when any expected view is absent. Each required ID is looked up in a fixed order, and each
 * lookup is nested inside the success of the one before, so the first null stops the chain. That
 * branch records the missing ID in a single-assignment local, and control falls through to one
 * throw that names the resource. Only the innermost branch, reached when all nineteen lookups
 * succeed, returns a binding.
 */
package app.kids.purchase.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.home.binding.SearchBinding
import co.selmeno.filmgardi.R

/**
 * Implemented as a function object from LayoutInflater to SearchBinding, so it can be passed
 * wherever that function type is expected or called directly with an inflater. It holds no state,
 * so the one shared instance serves every call.
 */
internal object PurchaseDialogInflater : (LayoutInflater) -> SearchBinding {
    override fun invoke(inflater: LayoutInflater): SearchBinding {
        // A null parent with attachToRoot false returns the inflated root detached. Because there
        // is no parent to build LayoutParams from, the root's own layout_ attributes are not
        // applied, and the code that later hosts this view decides its size.
        val view = inflater.inflate(R.layout.kids_purchase_question_dialog, null, false)
        // ID of the first required view that could not be found
        val id: Int

        // Lookups run top to bottom in this order, which also decides what gets reported. If both
        // closeText and cross were missing, closeText is checked first and its ID is the one named
        // in the exception. Reordering these blocks changes the reported ID but not whether
        // inflation fails.
        val buttonGuide: Guideline? = view.findViewById(R.id.buttonGuide)
        if (buttonGuide != null) {
            // findViewById is generic here, and the declared nullable type fixes the cast. A view
            // of another class under this ID therefore throws ClassCastException instead of
            // reaching the missing-view path.
            val closeLayout: ConstraintLayout? = view.findViewById(R.id.close_layout)
            if (closeLayout != null) {
                val closeText: TextView? = view.findViewById(R.id.closeText)
                if (closeText != null) {
                    val cross: ImageView? = view.findViewById(R.id.cross)
                    if (cross != null) {
                        val equal: ImageView? = view.findViewById(R.id.equal)
                        if (equal != null) {
                            // exitButtonGuide only has to be some View, so any view type under
                            // that ID passes this check.
                            val exitButtonGuide: View? = view.findViewById(R.id.exitButtonGuide)
                            if (exitButtonGuide != null) {
                                val firstOperand: TextView? = view.findViewById(R.id.first_operand)
                                if (firstOperand != null) {
                                    val iconRightGuide: Guideline? =
                                        view.findViewById(R.id.iconRightGuide)
                                    if (iconRightGuide != null) {
                                        // The resource is named iconleftGuide with a lowercase l,
                                        // while the local and the binding argument use
                                        // iconLeftGuide. The matching else branch reports that
                                        // same lowercase ID.
                                        val iconLeftGuide: Guideline? =
                                            view.findViewById(R.id.iconleftGuide)
                                        if (iconLeftGuide != null) {
                                            val kidsIconLeft: ImageView? =
                                                view.findViewById(R.id.kidsIconLeft)
                                            if (kidsIconLeft != null) {
                                                val kidsIconRight: ImageView? =
                                                    view.findViewById(R.id.kidsIconRight)
                                                if (kidsIconRight != null) {
                                                    val lineGuide: Guideline? =
                                                        view.findViewById(R.id.lineGuide)
                                                    if (lineGuide != null) {
                                                        val mainLayout: ConstraintLayout? =
                                                            view.findViewById(R.id.mainLayout)
                                                        if (mainLayout != null) {
                                                            // The EditText under ID result is kept as
                                                            // searchInput; if it is absent, R.id.result is what
                                                            // the exception names.
                                                            val searchInput: EditText? =
                                                                view.findViewById(R.id.result)
                                                            if (searchInput != null) {
                                                                // The root itself becomes searchContainer through a
                                                                // direct cast rather than a lookup, so it can never
                                                                // trigger the missing-view path. A root of any other
                                                                // class throws ClassCastException here, before
                                                                // secondOperand is even searched.
                                                                val searchContainer =
                                                                    view as ConstraintLayout
                                                                val secondOperand: TextView? =
                                                                    view.findViewById(R.id.second_operand)
                                                                if (secondOperand != null) {
                                                                    val textGuide: Guideline? =
                                                                        view.findViewById(R.id.textGuide)
                                                                    if (textGuide != null) {
                                                                        val textLayout: LinearLayout? =
                                                                            view.findViewById(R.id.textLayout)
                                                                        if (textLayout != null) {
                                                                            val textLeftGuide: Guideline? =
                                                                                view.findViewById(R.id.textLeftGuide)
                                                                            if (textLeftGuide != null) {
                                                                                val textRightGuide: Guideline? =
                                                                                    view.findViewById(R.id.textRightGuide)
                                                                                if (textRightGuide != null) {
                                                                                    // Arguments are positional and must follow
                                                                                    // SearchBinding's constructor order. Seven are
                                                                                    // Guideline values, so swapping two of them would
                                                                                    // still compile but bind the wrong guide.
                                                                                    // searchContainer, the inflated root, is passed
                                                                                    // twice, as the first and sixteenth arguments.
                                                                                    return SearchBinding(
                                                                                        searchContainer,
                                                                                        buttonGuide,
                                                                                        closeLayout,
                                                                                        closeText,
                                                                                        cross,
                                                                                        equal,
                                                                                        exitButtonGuide,
                                                                                        firstOperand,
                                                                                        iconRightGuide,
                                                                                        iconLeftGuide,
                                                                                        kidsIconLeft,
                                                                                        kidsIconRight,
                                                                                        lineGuide,
                                                                                        mainLayout,
                                                                                        searchInput,
                                                                                        searchContainer,
                                                                                        secondOperand,
                                                                                        textGuide,
                                                                                        textLayout,
                                                                                        textLeftGuide,
                                                                                        textRightGuide
                                                                                    )
                                                                                }
                                                                                // No else is needed at this level, because the
                                                                                // success branch returns, so reaching this
                                                                                // assignment means textRightGuide was null. Kotlin
                                                                                // accepts the val id because every path to the throw
                                                                                // assigns it exactly once.
                                                                                id =
                                                                                    R.id.textRightGuide
                                                                            } else {
                                                                                // Reached when textLeftGuide is null; textRightGuide
                                                                                // is then never searched.
                                                                                id =
                                                                                    R.id.textLeftGuide
                                                                            }
                                                                        } else {
                                                                            id =
                                                                                R.id.textLayout
                                                                        }
                                                                    } else {
                                                                        id =
                                                                            R.id.textGuide
                                                                    }
                                                                } else {
                                                                    id =
                                                                        R.id.second_operand
                                                                }
                                                            } else {
                                                                // A missing result field lands here, and both the
                                                                // root cast and every later lookup are skipped.
                                                                id =
                                                                    R.id.result
                                                            }
                                                        } else {
                                                            id =
                                                                R.id.mainLayout
                                                        }
                                                    } else {
                                                        id =
                                                            R.id.lineGuide
                                                    }
                                                } else {
                                                    id =
                                                        R.id.kidsIconRight
                                                }
                                            } else {
                                                id =
                                                    R.id.kidsIconLeft
                                            }
                                        } else {
                                            id =
                                                R.id.iconleftGuide
                                        }
                                    } else {
                                        id =
                                            R.id.iconRightGuide
                                    }
                                } else {
                                    // A missing first_operand is reported even if later views such
                                    // as second_operand are also absent, since those are never
                                    // looked up.
                                    id =
                                        R.id.first_operand
                                }
                            } else {
                                id =
                                    R.id.exitButtonGuide
                            }
                        } else {
                            id =
                                R.id.equal
                        }
                    } else {
                        id =
                            R.id.cross
                    }
                } else {
                    id =
                        R.id.closeText
                }
            } else {
                id =
                    R.id.close_layout
            }
        } else {
            // buttonGuide is the first lookup, so its absence is reported regardless of what else
            // is missing from the layout.
            id =
                R.id.buttonGuide
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // carries the full resource name after the fixed prefix. Throwing here instead of
        // returning means invoke never yields a partially filled binding.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    id
                )
            )
        )
    }
}
