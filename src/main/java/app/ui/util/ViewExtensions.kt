/*
 * Both helpers return Number, so callers pick Int or Float with toInt or toFloat; dimension(id,
 * resources).scale() gives the resource in pixels.
 */
package app.ui.util

import android.content.res.Resources
import app.view.utils.dimensionToDp
import app.view.utils.dpToPx

// The year slider's names of the core view helpers (app.view.utils): a dimension resource in dp,
// and a dp value in pixels.
fun dimension(resId: Int, resources: Resources): Number = dimensionToDp<Number>(resId, resources)

fun Number.scale(): Number = dpToPx(this)
