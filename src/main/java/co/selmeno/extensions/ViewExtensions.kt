/*
 * Renames only: every function forwards to the app.view.utils helper with the matching role and
 * adds no logic.
 */
package co.selmeno.extensions

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.gone
import app.view.utils.showErrorMessage
import app.view.utils.visible
import app.view.utils.invisible as coreInvisible

// The structure page's names of the core view helpers (app.view.utils).
fun getDimension(resId: Int, resources: Resources) = app.view.utils.getDimension(resId, resources)

fun View.show() = visible()

/**
 * hide and invisible call different core helpers, gone and invisible, so the two are not
 * interchangeable.
 */
fun View.hide() = gone()

fun View.invisible() = coreInvisible()

fun Fragment.showToast(message: String) = showErrorMessage(message)
