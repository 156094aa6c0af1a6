/*
 * Each function only forwards to a core helper. getDimen's result type is whatever the caller
 * expects, and getDrawable's result is nullable, as ContextCompat declares it.
 */
package app.phone.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import app.view.utils.dimensionToDp
import app.view.utils.requestFocusAndShowKeyboard

/** The phone number view's names of the core view helpers (app.view.utils). */
object ViewUtils {
    fun <T> getDimen(resId: Int, resources: Resources): T = dimensionToDp(resId, resources)

    fun getDrawable(context: Context, resId: Int) = ContextCompat.getDrawable(context, resId)

    fun hideKeyboard(view: View) = app.view.utils.hideKeyboard(view)

    fun showKeyboard(view: View) = requestFocusAndShowKeyboard(view)
}
