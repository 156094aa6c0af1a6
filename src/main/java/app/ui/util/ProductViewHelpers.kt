/*
 * Plain-function forms of the core visibility, dimension and image-URL helpers, for the product
 * rows.
 */
package app.ui.util

import android.content.res.Resources
import android.view.View
import app.view.utils.buildGatewayUrl
import app.view.utils.getDimension
import app.view.utils.gone
import app.view.utils.visible

// The core view helpers (app.view.utils) in the call forms the product rows use.
fun hide(view: View) = view.gone()

fun show(view: View) = view.visible()

fun invisible(view: View) {
    // INVISIBLE keeps the view's space in the layout while hiding it.
    view.visibility = View.INVISIBLE
}

/**
 * The cast is unchecked because T is erased, so a wrong T fails only where the result is used, not
 * here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> dimen(resId: Int, resources: Resources): T = getDimension(resId, resources) as T

/** An image path of the gateway as a full URL. */
fun imageUrl(path: String?): String = path.buildGatewayUrl()
