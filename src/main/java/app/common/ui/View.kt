/*
 * Gives the download screen hide and show on views, mapped to gone and visible.
 */
package app.common.ui

import android.view.View
import app.view.utils.gone
import app.view.utils.visible

// The download screen's names of the core view helpers (app.view.utils).
fun View.hide() = gone()

fun View.show() = visible()
