/*
 * Converts dp to whole pixels using the system display density, adding 0.5 before truncation to
 * round.
 */
package app.indicator.util

import android.content.res.Resources

/**
 * Resources utils.
 */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val resources: Resources = Resources.getSystem()
        val px = dp * resources.displayMetrics.density + 0.5f
        return px.toInt()
    }
}
