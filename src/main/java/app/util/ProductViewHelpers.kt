/*
 * Older names for the dp, dimension, gone and image-URL helpers. dimenToPx chains two of them:
 * getDimension gives the resource in dp and dpToPx turns it into pixels. roundPx then rounds to
 * the nearest whole pixel with Math.round, so 12.5 becomes 13 and 12.4 becomes 12.
 */
package app.util

import android.content.res.Resources
import android.view.View
import app.view.utils.buildGatewayUrl

// Older names of the core view helpers (app.view.utils) that the product screens and the sheet
// overlay call.
fun Number.dpToPx(): Number = app.view.utils.dpToPx(this)

/** A dimension in dp (dimensionToDp), which its callers turn into pixels with dpToPx. */
fun getDimension(resId: Int, resource: Resources): Float = app.view.utils.dimensionToDp(resId, resource)

fun dimenToPx(resId: Int, resource: Resources): Number = app.view.utils.dpToPx(getDimension(resId, resource))

fun roundPx(px: Number): Number = Math.round(px.toFloat())

/**
 * Sets GONE directly rather than going through app.view.utils.gone.
 */
fun View.gone() {
    visibility = View.GONE
}

/** An image path of the gateway as a full URL (buildGatewayUrl). */
fun toImageUrl(path: String?): String = path.buildGatewayUrl()

@JvmName("toImageUrlOf")
fun String?.toImageUrl(): String = buildGatewayUrl()

@JvmName("toImageSourceOf")
fun String?.toImageSource(): String = buildGatewayUrl()
