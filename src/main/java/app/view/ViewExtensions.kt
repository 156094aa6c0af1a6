/*
 * These only forward and do nothing beyond what gone and visible do.
 */
package app.view

import android.view.View
import app.view.utils.gone
import app.view.utils.visible

// The older names of the core view helpers (app.view.utils): hide takes the view out of the layout,
// show brings it back.
fun View.hide() = gone()

fun View.show() = visible()
