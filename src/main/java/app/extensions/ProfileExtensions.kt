/*
 * Forwards the profile screens' message, drawable and dp helpers to the core view helpers.
 * showError and showSuccess differ only in the message style they use. resolveDimen leaves its
 * result type T to the caller and passes it on to dimensionToDp, while toPixel returns the same
 * numeric type as its receiver.
 */
package app.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.dimensionToDp
import app.view.utils.dpToPx
import app.view.utils.getDrawableFor
import app.view.utils.showErrorMessage
import app.view.utils.showSuccessMessage

// The core view helpers (app.view.utils) under the names the profile screens import.

fun Fragment.showError(message: String) = showErrorMessage(message)

fun Fragment.showSuccess(message: String) = showSuccessMessage(message)

fun View.drawable(resId: Int): Drawable? = getDrawableFor(resId)

/** A dimension in dp (dimensionToDp). */
fun <T> resolveDimen(resId: Int, resources: Resources): T = dimensionToDp(resId, resources)

/** dp to pixels (dpToPx). */
fun <T : Number> T.toPixel(): T = dpToPx(this)
