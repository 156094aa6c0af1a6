/*
 * Player code's own names for the core show, hide and image-URL helpers of app.view.utils, plus a
 * fade that ends with the view gone.
 */
package app.player.extensions

import android.view.View
import app.view.utils.buildGatewayUrl
import app.view.utils.gone
import app.view.utils.visible

/**
 * Fades the view out over 250 ms and then takes it out of the layout. Every player caller uses it
 * to put a panel away (the indicator panels, the lock overlay, the ip text, the vote panel, the
 * teaser's unused buttons); the alpha is restored so a later visible() shows it whole.
 */
fun View.fadeIn() {
    // If another animate() call cancels this fade, the end action does not run, so the view stays
    // in the layout at partial alpha.
    animate().alpha(0f).setDuration(250).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }
}

/** The player's names for the core view helpers: hide takes the view out of the layout, show brings it back. */
fun View.hide() = gone()

fun View.show() = visible()

/** A poster or image path as the gateway's image URL. */
fun String?.asUrl() = buildGatewayUrl()

/**
 * Has the same effect as show(), since both call visible().
 */
fun View.showView() = visible()

fun View.hideView() = gone()
