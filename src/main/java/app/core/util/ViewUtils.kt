package app.core.util

import android.content.res.Resources
import app.view.utils.dimensionToDp
import app.view.utils.dpToPx

/** The core view helpers (app.view.utils) under the names the product renderer calls. */
object ViewUtils {
    /** A dimension in dp (dimensionToDp), which [dp] turns into pixels. */
    fun dimen(resId: Int, resources: Resources): Float = dimensionToDp(resId, resources)

    /** dp to pixels (dpToPx). */
    fun dp(value: Float): Float = dpToPx(value)
}
