/*
 * Gives the search screen View, Int and Number extensions over the core helpers. toDimension
 * treats the Int as a dimension resource id and fixes the generic result as Number, and
 * toDisplayValue converts a dp Number to pixels.
 */
package app.extensions

import android.content.res.Resources
import android.view.View
import app.view.utils.dimensionToDp
import app.view.utils.dpToPx
import app.view.utils.gone
import app.view.utils.visible

// The search screen's names of the core view helpers (app.view.utils): hide takes the view out of
// the layout, show brings it back; a dimension resource in dp, and a dp value in pixels.
fun View.hide() = gone()

fun View.show() = visible()

fun Int.toDimension(resources: Resources): Number = dimensionToDp<Number>(this, resources)

fun Number.toDisplayValue(): Number = dpToPx(this)
