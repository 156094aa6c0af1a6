/*
 * Category-list names for the URL, gradient and dimension helpers, each forwarding to
 * app.view.utils. getDimen picks its type at the call: for Int, toInt truncates the value, so 12.7
 * gives 12; for Float, the value is returned as it comes.
 */
package app.util

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import app.view.utils.buildGatewayUrl
import app.view.utils.getDimension
import app.view.utils.gradientDrawable

// The older names of core helpers (app.view.utils) the category list calls.
fun buildImageUrl(path: String?): String = path.buildGatewayUrl()

/**
 * The two colours and the orientation go to gradientDrawable unchanged.
 */
fun createGradient(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation) =
    gradientDrawable(startColor, endColor, orientation)

/** A dimension in pixels, as the number type the caller takes (Int or Float). */
inline fun <reified T : Number> getDimen(resId: Int, resources: Resources): T =
    getDimension(resId, resources).let { if (T::class == Int::class) it.toInt() else it } as T
