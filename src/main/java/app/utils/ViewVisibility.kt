/*
 * Both forward straight to app.view.utils with no other effect.
 */
package app.utils

import android.view.View
import app.view.utils.gone
import app.view.utils.visible

// The poster holders' names of the core view helpers (app.view.utils).
fun View.show() = visible()

fun View.hide() = gone()
