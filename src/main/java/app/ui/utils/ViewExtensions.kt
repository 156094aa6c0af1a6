/*
 * Receiver-style helpers for the chips. The Int receiver of dimension is the resource id, and
 * rounded hands its dp Number to dpToPx and returns the pixel result.
 */
package app.ui.utils

import android.content.res.Resources
import android.view.View
import app.view.utils.dimensionToDp
import app.view.utils.dpToPx
import app.view.utils.gone
import app.view.utils.visible

// The filter chips' names of the core view helpers (app.view.utils): hide takes the view out of
// the layout, show brings it back; a dimension resource in dp, and a dp value in pixels.
fun View.hide() = gone()

fun View.show() = visible()

/**
 * The receiver is the resource id, so a call reads as id.dimension(resources).
 */
fun Int.dimension(resources: Resources): Number = dimensionToDp<Number>(this, resources)

fun Number.rounded(): Number = dpToPx(this)
